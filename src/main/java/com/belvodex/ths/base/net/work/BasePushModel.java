/*
 * Push message envelope; r equal to 0, its default, means success.
 */
package com.belvodex.ths.base.net.work;

import java.io.Serializable;

public class BasePushModel<T> implements Serializable{

    public String msg;
    public int r;
    public T data;

    public boolean success() {
        return r == 0;
    }

}
