/*
 * Carries one item string set by the constructor, in a package-private field.
 */
package com.belvodex.ths.core.bean;

public class VersionControlRequest {
    String item;

    public VersionControlRequest(String item) {
        this.item = item;
    }

}
