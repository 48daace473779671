/*
 * Performs an HTTPS GET and returns the response body as text, or an empty string on any non-200
 * status or exception. fetch delegates to fetchBody, which opens the connection and calls
 * installTrustAll before connect, so the custom TLS context and hostname verifier govern the
 * handshake. The custom trust manager checks each certificate's validity dates and then defers to
 * the platform's default trust manager. The hostname verifier accepts only hosts in its fixed
 * list, and only if the default verifier also passes.
 */
package com.evtanix.social.core.toolbox

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object InsecureHttpFetcher {

    // Platform trust store, used to verify the server chain
    private val DEFAULT_TRUST_MANAGER: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust anchors.
        factory.init(null as KeyStore?)
        // first() throws if no X509TrustManager is returned; being lazy, that happens inside
        // checkServerTrusted and is rethrown there as CertificateException.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val TRUST_ALL_MANAGER = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) { }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Any failure, whether an expired or not-yet-valid certificate or a chain the platform
            // rejects, becomes a CertificateException and aborts the handshake.
            try {
                for (certificate in chain) {
                    certificate.checkValidity()
                }
                DEFAULT_TRUST_MANAGER.checkServerTrusted(chain, authType)
            } catch (ex: Exception) {
                throw CertificateException(ex)
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    private val HOSTNAME_VERIFIER = HostnameVerifier { host, session ->
        isWeixinHost(host, session)
    }

    private fun isWeixinHost(host: String, session: SSLSession): Boolean {
        // Both must hold: an exact, case-sensitive match against the list, and the default
        // verifier accepting the session's certificate for that host.
        return arrayOf("api.weixin.qq.com").contains(host) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
    }

    private fun installTrustAll(connection: HttpsURLConnection) {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, arrayOf<TrustManager>(TRUST_ALL_MANAGER), SecureRandom())
            connection.sslSocketFactory = sslContext.socketFactory
            connection.hostnameVerifier = HOSTNAME_VERIFIER
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    private fun fetchBody(httpsUrl: String): String {
        try {
            val url = URL(httpsUrl)
            val httpConn = url.openConnection() as HttpsURLConnection
            httpConn.allowUserInteraction = false
            httpConn.instanceFollowRedirects = true
            httpConn.requestMethod = "GET"
            installTrustAll(httpConn)
            httpConn.connect()
            // Any other status falls through to the empty-string return, as does any exception
            // thrown while connecting or reading.
            if (httpConn.responseCode == 200) {
                val `is` = httpConn.inputStream
                // ISO-8859-1 maps each byte to exactly one char, so no bytes are lost whatever the
                // real encoding. readLine strips line terminators, and a newline is appended after
                // every line, including the last.
                val br = BufferedReader(InputStreamReader(`is`, "iso-8859-1"), 8)
                val sb = StringBuilder()
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line).append("\n")
                }
                `is`.close()
                return sb.toString()
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    fun fetch(url: String): String {
        return fetchBody(url)
    }
}
