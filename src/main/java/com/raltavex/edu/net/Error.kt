package com.raltavex.edu.net

/**
 * Error codes for ApiException. The local errors (raised by ExceptionHandle before any server
 * answer) use negative keys, so they never collide with the server's error_code values
 * (0 success, 1000 not logged in, 1001-1005 token errors, 1100 environment error).
 */
enum class Error(val key: Int, val value: String) {
    /**
     * 未知错误
     */
    UNKNOWN(-1, "未知错误"),

    /**
     * 解析错误
     */
    PARSE_ERROR(-2, "解析错误"),

    /**
     * 网络错误
     */
    NETWORK_ERROR(-3, "网络错误"),

    /**
     * 证书出错
     */
    SSL_ERROR(-4, "证书出错"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(-5, "连接超时"),

    /**
     * 登录环境异常, the server's error_code 1100 (see BaseResponse.envError)
     */
    LOGIN_ENV_ERROR(1100, "登录环境异常");
}
