/*
 * One process-wide instance, created eagerly, holds the image loader, three switches and the list
 * of selected images. The setters return the instance, so settings can be chained. Every caller
 * sees the same selection until clearSelectedImages empties it. The picking screen adds each
 * result here, so picks from an earlier session stay in the list until something clears it.
 */
package com.evtanix.imagepickerlib;

import com.evtanix.imagepickerlib.bean.ImageItem;
import com.evtanix.imagepickerlib.loader.ImageLoader;

import java.util.ArrayList;

/**
 * The image picker's settings and its current selection, shared by the app (one instance).
 * The picking screen (ui.ImageGridActivity) adds what the user picks to the selection.
 */
public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    /**
     * Stays null until setImageLoader is called; nothing in this class supplies a default.
     */
    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private boolean crop = true;
    private boolean showCamera = true;
    /**
     * getSelectedImages returns this list itself, not a copy, so a caller that changes it changes
     * the shared selection.
     */
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public ImagePicker setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }

    public ImagePicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    /** In single mode a new pick replaces the selection. */
    public void addSelectedImageItem(ImageItem item) {
        if (!multiMode) {
            selectedImages.clear();
        }
        selectedImages.add(item);
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }
}
