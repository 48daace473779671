// Stand-in for HMS push (com.huawei.hms.support.api.push), which no registry serves.
package com.huawei.hms.support.api.push;

public class TokenResult {
    public TokenRes getTokenRes() {
        return null;
    }

    public static class TokenRes {
        public int getRetCode() {
            return -1;
        }
    }
}
