/*
 * Serializable wrapper whose only content is the user data object, exposed read-only through its
 * getter.
 */
package com.belvodex.ths.base.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile and certification state.
 */
public class UserAuthInfoBean implements Serializable {
    private UserDataInfoBean userData;

    public UserDataInfoBean getUserData() {
        return userData;
    }
}
