/*
 * Holds a stock's code and name as two Strings.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A stock picked for a remark: its code and name (the stock search answers "code|name" lines).
 */
public class SocialStockBean implements Serializable {
    /**
     * Code and name are set separately; no splitting of a "code|name" line happens in this class.
     */
    private String stockCode;
    private String stockName;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
