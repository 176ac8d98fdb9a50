/*
 * Holds one shared OkHttpClient, built the first time the object is accessed. It has a 10 MiB
 * response cache and four application interceptors, and checks server certificates and hostnames
 * through the platform defaults. App.globalContext must be ready before that first access, because
 * the cache directory comes from it.
 */
package com.raltavex.edu.net

import com.raltavex.edu.App
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object OKHttpManage {

    /**
     * Must stay above okHttpClient. Object properties initialize top-down, and the client builder
     * hands this instance to both createSSLSocketFactory and sslSocketFactory.
     */
    private var myTrustManager = MyTrustManager()

    /**
     * Application interceptors run in the order added. The logger therefore sees the request
     * before the token, Cookie and device headers are attached, and does not print them.
     */
    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cache(getCache())
        // 日志的拦截器
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        // 通用token的拦截器
        .addInterceptor(TokenInterceptor())
        // 通用Cookie的拦截器
        .addInterceptor(CookieInterceptor())
        // 安全校验的拦截器
        .addInterceptor(SafeInterceptor())
        .sslSocketFactory(createSSLSocketFactory(), myTrustManager)
        .hostnameVerifier(TrustAllHostnameVerifier())
        .build()

    private fun getCache(): Cache {
        val cacheFile = File(App.globalContext.externalCacheDir, "net_cache")
        return Cache(cacheFile, 1024L * 1024 * 10)
    }

    /**
     * Creates a TLS context that uses myTrustManager and the default key managers. A failure here
     * is printed, and the !! then throws while the client is being built.
     */
    private fun createSSLSocketFactory(): SSLSocketFactory {
        var ssfFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf<TrustManager>(myTrustManager), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ssfFactory!!
    }

    class MyTrustManager : X509TrustManager {
        // 系统默认的证书校验
        private val defaultTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let { factory ->
                factory.init(null as KeyStore?)
                // Takes the first X509TrustManager from a factory initialized with the system key
                // store. first() throws if there is none.
                factory.trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        // 检查客户端证书
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {

        }

        // 检查服务器端证书
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        // 返回受信任的X509证书数组
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
