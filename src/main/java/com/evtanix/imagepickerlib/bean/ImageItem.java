/*
 * Being Serializable, an item can travel as an Intent or Bundle extra. path stays null when the
 * empty constructor is used.
 */
package com.evtanix.imagepickerlib.bean;

import java.io.Serializable;

/**
 * One picked image: the path of its local file.
 */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }
}
