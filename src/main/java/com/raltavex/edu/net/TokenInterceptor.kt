package com.raltavex.edu.net

import android.text.TextUtils
import com.raltavex.edu.mmkv.LoginInfoMMKV
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored login token ("<token_type> <access_token>") as the Authorization header. When
 * no token is stored the request goes out unchanged.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = LoginInfoMMKV.getToken()
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder()
            .header("Authorization", token!!)
            .build()
        return chain.proceed(request)
    }
}
