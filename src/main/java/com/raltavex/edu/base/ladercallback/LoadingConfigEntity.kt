package com.raltavex.edu.base.ladercallback

/**
 * 页面加载状态配置信息，随页面状态（加载、空、错误、未登录）一起发给 PageStateDelegate
 * @param showToolBar 状态页是否显示自带的标题栏（页面本身的标题栏被状态页盖住时用）
 * @param enableEmptyReLoad 空页面是否可以点击重新加载
 * @param enableErrorReLoad 错误页面是否可以点击重新加载
 * @param errorMessage 错误页面显示的文字，请求失败时由请求函数写入
 * @param emptyMessage 空页面显示的文字
 */
class LoadingConfigEntity(
    val showToolBar: Boolean = false,
    val enableEmptyReLoad: Boolean = false,
    val enableErrorReLoad: Boolean = true,
    var errorMessage: String? = null,
    val emptyMessage: String = "暂无数据"
)
