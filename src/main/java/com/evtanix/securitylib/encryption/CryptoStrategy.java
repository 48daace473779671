package com.evtanix.securitylib.encryption;

/**
 * 安全线程对称加解密统一入口
 *
 * @param <T>: 加解密的数据类型
 */
public interface CryptoStrategy <T> {

    /**
     * 数据加密
     * @param param: 待加密的数据
     * @param key: 加密密钥
     * @return: 加密后的数据
     */
    T encrypt(T param, T key);

    /**
     * 数据解密
     * @param param: 待解密数据
     * @param key: 解密使用的密钥
     * @return: 解密后的数据
     */
    T decrypt(T param, T key);

    /**
     * 获取加解密的版本
     * @return: 加解密模块版本号
     */
    int getVersion();
}
