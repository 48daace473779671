/*
 * Enumerates the three sex values a profile can hold: male, female and secrecy.
 */
package com.belvodex.ths.base.bean;

public enum Sex {
    SEX_MALE, SEX_FEMALE, SEX_SECRECY
}
