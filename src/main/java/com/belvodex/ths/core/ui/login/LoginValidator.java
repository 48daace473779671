/*
 * Contract that reports whether the user has agreed to the privacy policy.
 */
package com.belvodex.ths.core.ui.login;

public interface LoginValidator {
    boolean isPrivacyAgreed();
}
