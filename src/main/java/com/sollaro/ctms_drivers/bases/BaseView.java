/*
 * Callbacks a screen receives, one for each kind of result the presenter delivers.
 */
package com.sollaro.ctms_drivers.bases;

public interface BaseView<B> {
    void failed(B b);

    void loadMore(B b);

    void others(B b, int i);

    void refresh(B b);

    void success(B b);
}
