// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a point of interest.
package com.amap.api.services.core;

public class PoiItem {

    private final String mTitle;
    private final String mSnippet;

    public PoiItem(String title, String snippet) {
        mTitle = title;
        mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }
}
