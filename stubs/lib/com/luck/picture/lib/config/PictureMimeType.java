// Stand-in for PictureSelector 2.2.x (not served by the registry): only what the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
