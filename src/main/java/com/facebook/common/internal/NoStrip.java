/*
 * Declares an empty marker annotation with no members and the default class-file retention.
 */
package com.facebook.common.internal;

public @interface NoStrip {
}
