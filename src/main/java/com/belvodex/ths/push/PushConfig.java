/*
 * Holds push settings (account, user id, server address and device identifier) in one lazily
 * created process-wide instance with plain getters and setters. Every field except postServerIP
 * starts as an empty string; postServerIP stays null until set.
 */
package com.belvodex.ths.push;

/**
 * Push集成配置
 */
public class PushConfig {

    private static PushConfig instance;

    private String account = ""; // 账号

    private String userId = ""; // 用户ID

    private String postServerIP; // 推送后台服务地址

    private String uniqueId = ""; // 推送设备标识

    private PushConfig() {
    }

    /**
     * synchronized so concurrent first calls create only one instance; the setters themselves are
     * not synchronized.
     */
    public synchronized static PushConfig getInstance() {
        if (instance == null) {
            instance = new PushConfig();
        }
        return instance;
    }

    public String getAccount() {
        return account;
    }

    public String getPostServerIP() {
        return postServerIP;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPostServerIP(String postServerIP) {
        this.postServerIP = postServerIP;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
