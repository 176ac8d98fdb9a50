package com.raltavex.edu.net

import com.raltavex.edu.mmkv.DebugMMKV
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    const val production = "https://api.edu-app.example/api/v1/"
    const val test = "https://test-api.edu-app.example/api/v1/"
    const val testWithIp = "http://203.0.113.10:9002/api/v1/"

    // 退款协议
    const val REFUND_PROT = "https://resource.edu-app.example/app/refund.html"

    // 中间页
    const val WRONG = "https://test-app-web.edu-app.example/questions/wrong"

    // 中间页
    const val WRONG_ONLINE = "https://app-web.edu-app.example/questions/wrong"

    /**
     * The base URL saved under DebugMMKV's api_env key, production when none is saved. Read on first
     * use, so a value saved before the first request applies. Retrofit requires a base URL ending in "/".
     */
    val host: String by lazy { DebugMMKV.currentApiEnv }

    private val retrofit: Retrofit by lazy { Retrofit.Builder().baseUrl(host)
        .client(OKHttpManage.okHttpClient)
        // gson转化器
        .addConverterFactory(GsonConverterFactory.create())
        .build() }

    /**
     * Created once on first use. Calling getService directly builds a new proxy each time.
     */
    val mainApiService: ApiService by lazy { getService(ApiService::class.java) }

    fun <T> getService(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }
}
