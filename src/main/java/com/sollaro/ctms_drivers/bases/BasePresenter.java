/*
 * Contract through which a view asks for GET or POST data and releases its view.
 */
package com.sollaro.ctms_drivers.bases;

import com.lzy.okgo.model.HttpParams;

public interface BasePresenter {
    void getData(String str, HttpParams httpParams, int i);

    void getPostData(String str, HttpParams httpParams, int i);

    /**
     * After this call, results must no longer reach the view.
     */
    void onDestroy();
}
