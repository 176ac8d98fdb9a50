/*
 * Turns any Throwable from a network call into an ApiException carrying one Error category,
 * testing types in a fixed order and falling back to Error.UNKNOWN.
 */
package com.raltavex.edu.net

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.raltavex.lib_base.utils.LogUtil
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object ExceptionHandle {

    /**
     * Only the null case is logged. An incoming ApiException is returned as the same instance, so
     * its code is kept. An HTTP error status and a refused connection both become NETWORK_ERROR,
     * while an unresolved host is grouped with timeouts.
     */
    fun handleException(e: Throwable?): ApiException {
        if (e == null) {
            val apiException = ApiException(Error.UNKNOWN)
            LogUtil.log(apiException)
            return apiException
        }
        if (e is HttpException) {
            return ApiException(Error.NETWORK_ERROR)
        }
        if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            return ApiException(Error.PARSE_ERROR)
        }
        if (e is ConnectException) {
            return ApiException(Error.NETWORK_ERROR)
        }
        if (e is SSLException) {
            return ApiException(Error.SSL_ERROR)
        }
        if (e is ConnectTimeoutException
            || e is SocketTimeoutException
            || e is UnknownHostException
        ) {
            return ApiException(Error.TIMEOUT_ERROR)
        }
        return if (e is ApiException) {
            e
        } else ApiException(Error.UNKNOWN)
    }

}
