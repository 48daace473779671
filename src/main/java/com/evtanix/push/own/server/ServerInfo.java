/*
 * Holds one push server address: name, IPv4 and IPv6 hosts, port, network type, server type and
 * the address currently being connected. Equality looks only at the address: two instances are
 * equal when IPv4, IPv6 and port all match. The hash combines only IPv4 and port, so equal
 * instances always hash alike. ServerType groups the server type constants and marks where they
 * are expected; with source retention it is gone after compilation.
 */
package com.evtanix.push.own.server;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ServerInfo {

    private static final String TAG = "ServerInfo";
    /**
     * 服务地址 名称
     */
    private String mName;
    /**
     * 服务地址 IPV4
     */
    private String mIp;
    /**
     * 服务地址 IPV6
     */
    private String mIpV6;
    /**
     * 服务地址 端口
     */
    private int mPort;
    /**
     * 服务地址 网络类型
     */
    private String mNetType;
    /**
     * 服务地址类型
     */
    private int mServerType;

    /**
     * 正在连接的地址
     */
    private String mConnectedIp;

    /**
     * Copies every field except mConnectedIp, so the copy starts with no connected address.
     */
    public ServerInfo(@NonNull final ServerInfo info) {
        this.mName = info.mName;
        this.mIp = info.mIp;
        this.mIpV6 = info.mIpV6;
        this.mPort = info.mPort;
        this.mNetType = info.mNetType;
        this.mServerType = info.mServerType;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (o == this) {
            return true;
        }

        // Name, network type, server type and connected address are ignored, so two entries with
        // different names but the same hosts and port are equal.
        if (o instanceof ServerInfo) {
            ServerInfo that = (ServerInfo) o;
            final String thatIp = that.mIp;
            final String thatIpV6 = that.mIpV6;
            final int thatPort = that.mPort;
            return ((TextUtils.equals(this.mIp, thatIp) || (this.mIp == null && thatIp == null))
                    && (TextUtils.equals(this.mIpV6, thatIpV6) || (this.mIpV6 == null && thatIpV6 == null))
                    && this.mPort == thatPort);
        }

        return false;
    }

    public String getConnectedIp() {
        return mConnectedIp;
    }

    public String getIp() {
        return mIp;
    }

    public String getIpV6() {
        return mIpV6;
    }

    public String getName() {
        return mName;
    }

    public String getNetType() {
        return mNetType;
    }

    public int getPort() {
        return mPort;
    }

    public int getServerType() {
        return mServerType;
    }

    @Override
    public int hashCode() {
        // IPv6 is left out, which still agrees with equals. A null IPv4 or a port of 0 gives hash
        // 0; for example, port 443 with a null IPv4 hashes to 0. Products that overflow simply
        // wrap.
        return (getIp() == null ? 0 : getIp().hashCode()) * this.mPort;
    }

    public void setConnectedIp(String connectedIp) {
        this.mConnectedIp = connectedIp;
    }

    public void setIp(final String ip) {
        this.mIp = ip;
    }

    public void setIpV6(final String ipV6) {
        this.mIpV6 = ipV6;
    }

    public void setName(final String name) {
        this.mName = name;
    }

    public void setNetType(final String netType) {
        this.mNetType = netType;
    }

    public void setPort(final int port) {
        this.mPort = port;
    }

    /**
     * The annotation only marks the expected values; any int is stored as given.
     */
    public void setServerType(@ServerType final int serverType) {
        this.mServerType = serverType;
    }

    @Override
    public String toString() {
        // The embedded line break puts the port and the fields after it on a new line.
        return "ServerInfo{" +
                "mName='" + mName + '\'' +
                ", mIp='" + mIp + '\'' +
                ", mIpV6='" + mIpV6 + '\'' +
                "\r\n, mPort=" + mPort +
                ", mNetType='" + mNetType + '\'' +
                ", mServerType=" + mServerType +
                ", mConnectedIp='" + mConnectedIp + '\'' +
                '}';
    }

    public ServerInfo(final String name, final String ip, final String ipV6, final int port, final String netType, @ServerType final int serverType) {
        mName = name;
        mIp = ip;
        mIpV6 = ipV6;
        mPort = port;
        mNetType = netType;
        mServerType = serverType;
    }

    /**
     * 服务地址类型
     */
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServerType {
        int TYPE_PRIMARY = 1;
        int TYPE_SECONDARY = 2;
        int TYPE_TERTIARY = 3;
        int TYPE_QUATERNARY = 4;
        int TYPE_QUINARY = 5;
    }
}
