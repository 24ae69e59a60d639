// Stand-in for the AMap search SDK (it answers only from AMap's own servers): an input-tips question.
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    // Limits AMap's own search to the city; the only tip here is the keyword itself, in that city.
    public void setCityLimit(boolean cityLimit) {
    }
}
