// Stand-in for PictureSelector 2.2.x (not served by the registry): only what the app calls.
// The gallery is Android's own picker; the picked picture is copied to a file the app can upload.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // obtainMultipleResult gets only the Intent: the copy needs the app's context
    private static Context sContext;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data.getData();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return result;
        }
        ContentResolver resolver = sContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(sContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        result.add(new LocalMedia(file.getPath()));
        return result;
    }
}
