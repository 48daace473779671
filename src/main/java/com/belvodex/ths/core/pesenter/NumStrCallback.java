package com.belvodex.ths.core.pesenter;

/**
 * Receives a number as a string.
 */
public interface NumStrCallback {
    /**
     * numStr is the number in string form.
     */
    void onNumStr(String numStr);
}
