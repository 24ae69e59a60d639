// Stand-in for the Pgyer SDK 2.x (not served by the registry): the update service is not rebuilt; only what the app calls.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {

    public static void register(Activity activity) {
    }
}
