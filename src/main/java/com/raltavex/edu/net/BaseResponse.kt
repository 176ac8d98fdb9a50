package com.raltavex.edu.net

import com.google.gson.annotations.SerializedName

/**
 * 这里这个类，需要根据公司后台定义的接收数据格式
 * 这里定义成泛型，不管是那种格式的数据，都可以用这个类结构体接受
 * 而T一般传入一个javabean
 */
data class BaseResponse<T>(
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_msg")
    val errorMsg: String,
    @SerializedName("server_time")
    val serverTime: Long,
    @SerializedName("data")
    val data: T
) {
    /**
     * Code为0，数据是真实的
     */
    fun isSuccess(): Boolean = 0 == errorCode

    /**
     * 未登录
     */
    fun unLogin(): Boolean = 1000 == errorCode

    /**
     * Token错误
     */
    fun tokenError(): Boolean =
        (errorCode == 1001) || (errorCode == 1002) || (errorCode == 1003) || (errorCode == 1004) || (errorCode == 1005)

    /**
     * 环境错误
     */
    fun envError(): Boolean = (errorCode == 1100)

}
