/*
 * The fields are boxed Booleans, so each switch can be absent (null) as well as true or false.
 */
package com.belvodex.ths.base.bean;

import java.io.Serializable;

/**
 * Client switches of the search metadata.
 */
public class SwitchConfigBean implements Serializable {
    public Boolean showHomeHotListIcon;
    public Boolean searchSwitch;
    public Boolean hotSearchSwitch;
    public String defaultHint;
}
