// Stand-in for the QQ open SDK (not served by the registry): QQ sign-in is not rebuilt; only what the app calls.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
