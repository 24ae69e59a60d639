// Stand-in for PhotoView 2.x (not served by the registry): the app uses it only as an ImageView (no zoom gestures).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
