/*
 * Implementations draw the image file at path into imageView at the given size, within the given
 * activity.
 */
package com.evtanix.imagepickerlib.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * How the picker shows an image file in a view.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
