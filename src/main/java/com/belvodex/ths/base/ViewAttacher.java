/*
 * Contract for an object that binds itself to a non-null BaseView.
 */
package com.belvodex.ths.base;

import androidx.annotation.NonNull;

public interface ViewAttacher {
   void attach(@NonNull BaseView view);
}
