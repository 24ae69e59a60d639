// Stand-in for PictureSelector 2.2.x (not served by the registry): only what the app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
}
