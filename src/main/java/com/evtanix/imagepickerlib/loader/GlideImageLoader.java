/*
 * Loads the file at path through Glide.with(activity), which ties the request to that activity's
 * lifecycle. Glide decodes the image at the given width and height before setting it into the
 * view.
 */
package com.evtanix.imagepickerlib.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows picked image files with Glide.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).override(width, height).into(imageView);
    }
}
