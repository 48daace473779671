/*
 * Wraps another SSLSocketFactory and passes every call through, then runs each new socket through
 * enableTLS so TLS 1.1 and 1.2 are added to its enabled protocols. Cipher suite lists come
 * straight from the delegate. The no-argument constructor builds its delegate from a fresh TLS
 * context with default keys, trust and randomness.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.net.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS socket factory with TLS 1.1 and 1.2 switched on, where supported, for every
 * socket it makes (older Android versions support them but leave them off).
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * All sockets and cipher lists come from here; this class only changes the enabled protocols.
     */
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() {
        this(platformFactory());
    }

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private static SSLSocketFactory platformFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Passing nulls selects the installed default key managers, trust managers and random
            // source.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // If no TLS context can be made, the JVM's default factory is used instead.
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered over an existing socket; autoClose decides whether closing the TLS socket also
        // closes s.
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLS(Socket socket) {
        // A socket that isn't an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // Copied into a mutable list because the asList view can't grow.
            java.util.List<String> protocols = new java.util.ArrayList<>(java.util.Arrays.asList(ssl.getEnabledProtocols()));
            for (String p : new String[]{"TLSv1.1", "TLSv1.2"}) {
                // Only protocols the socket supports are added, since setEnabledProtocols rejects
                // unsupported names; e.g. enabled [TLSv1] and supported [TLSv1, TLSv1.1, TLSv1.2]
                // become [TLSv1, TLSv1.1, TLSv1.2].
                if (!protocols.contains(p) && java.util.Arrays.asList(ssl.getSupportedProtocols()).contains(p)) {
                    protocols.add(p);
                }
            }
            // Protocols already enabled are kept; this step only ever adds.
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }
}
