/*
 * A public-field holder for a company the user may follow, with no accessors or logic.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A radar company the user may follow: state 1 followed.
 */
public class FocusBean implements Serializable {
    public String companyId;
    public String companyName;
    public String logo;
    /**
     * Primitive, so an absent state reads as 0, which is not the followed value 1.
     */
    public int state;
}
