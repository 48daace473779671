/*
 * Holds a single public field, photo, which is null until set.
 */
package com.belvodex.ths.core.bean;

/**
 * Answer to a head picture upload: the address of the stored picture.
 */
public class UserHeadPictureUploadResponse {
    public String photo;
}
