package com.zenvivo.android.b2c.privacy.plugin.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose PrivacyMethodProxy methods stand in for the privacy-sensitive calls.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface PrivacyClassProxy {
}
