/*
 * Contract for a model that issues GET or POST requests and reports each result to a listener.
 */
package com.sollaro.ctms_drivers.bases;

import com.lzy.okgo.model.HttpParams;

public interface BaseModel<T> {
    /**
     * Named values for the int passed with each request; the model passes it back through the
     * listener.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int LOADING_MORE_TYPE = 2;
    public static final int REFRESH_TYPE = 1;

    public interface OnBaseModelListener<T> {
        void failed(T t);

        void loadMore(T t);

        void others(T t, int i);

        void refresh(T t);

        void success(T t);
    }

    /**
     * The int argument is one of the type constants above.
     */
    void getNetData(String str, HttpParams httpParams, OnBaseModelListener<T> onBaseModelListener, int i);

    void postNetData(String str, HttpParams httpParams, OnBaseModelListener<T> onBaseModelListener, int i);
}
