// Stand-in for PictureSelector 2.2.x (not served by the registry): only what the app calls.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
