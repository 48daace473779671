/*
 * Contract for one setup step that is given the Application.
 */
package com.belvodex.ths.base;

import android.app.Application;

import androidx.annotation.NonNull;

public interface ApplicationInitializer {
   void init(@NonNull Application application);
}
