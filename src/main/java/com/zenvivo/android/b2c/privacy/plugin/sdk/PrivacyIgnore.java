package com.zenvivo.android.b2c.privacy.plugin.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose calls the privacy plugin leaves as written.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface PrivacyIgnore {
}
