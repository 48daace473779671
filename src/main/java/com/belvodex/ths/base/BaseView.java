/*
 * Empty marker type for views that a ViewAttacher can attach.
 */
package com.belvodex.ths.base;

public interface BaseView {
}
