package com.raltavex.edu.router

import java.io.Serializable

/**
 * 内置浏览器参数
 * @param url 网址
 * @param isFull 是否全屏显示
 * @param isAudit 我的-资质
 * @param enableBack 返回键返回上一个页面，
 */
data class WebViewPageParam(
    var url: String,
    var isFull: Boolean = false,
    var isAudit: Boolean = false,
    var enableBack: Boolean = false
): RouteParam(), Serializable
