/*
 * Turns an operation plus a parameter object into a route URL, then parses that URL back into a
 * typed parameter and starts the matching screen. The navigator overloads that take params build
 * the URL through RouterFactory and end in the url overload. There, parseParameter resolves
 * relative URLs with fixUrl and reads the op_tn and extension query values. generateRouteBean then
 * has Gson build the param class tied to that operation. The when in navigator casts it back and
 * attaches it under EXTRA_PARAMS.
 */
package com.raltavex.edu.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raltavex.edu.data.enumtype.OperationType
import com.raltavex.edu.ui.book.BookCourseActivity
import com.raltavex.edu.ui.coursedetail.CourseDetailActivity
import com.raltavex.edu.ui.homecontent.channel.ChannelActivity
import com.raltavex.edu.ui.homecontent.sections.SectionsActivity
import com.raltavex.edu.ui.login.LoginActivity
import com.raltavex.edu.ui.webview.CommonWebActivity
import com.raltavex.lib_base.utils.LogUtil

object Router {

    /**
     * Intent extra key under which each in-app route attaches its Serializable param object.
     */
    const val EXTRA_PARAMS = "params"

    /**
     * 根据类型跳转
     * @param operationType 跳转类型
     * @param params 传递参数
     */
    fun navigator(context: Context?, operationType: OperationType, params: Any?, startNewTask: Boolean = false) {
        navigator(context, operationType.operationStr, params, startNewTask)
    }

    /**
     * 根据类型跳转
     * @param operation path
     * @param params 传递参数
     */
    fun navigator(context: Context?, operation: String?, params: Any?, startNewTask: Boolean = false) {
        LogUtils.e("$operation--------$params")
        // Params become URL-encoded JSON in a URL on RouterFactory.host, so both entry points
        // share one parsing path.
        val routerStr = RouterFactory.parseParams(operation, params)
        navigator(context, routerStr, startNewTask)
    }

    /**
     * 根据路由地址跳转
     * @param url 路由地址
     */
    fun navigator(context: Context?, url: String, startNewTask: Boolean = false) {
        // parseParameter picks the param class from the same operation the when below switches on,
        // so each cast matches the object Gson built.
        val param = parseParameter(url)
        val intent = when (param.operation) {
            OperationType.COURSE -> {  //课程详情
                (param as CoursePageParam).let {
                    Intent(context, CourseDetailActivity::class.java).apply {
                        putExtra(EXTRA_PARAMS, it)
                    }
                }
            }

            OperationType.WEB_VIEW -> {
                (param as WebViewPageParam).let {
                    // A relative page path such as "/about" in the extension JSON opens as host +
                    // "/about".
                    it.url = fixUrl(it.url)
                    Intent(context, CommonWebActivity::class.java).apply {
                        putExtra(EXTRA_PARAMS, it)
                    }
                }
            }

            OperationType.BOOK -> {  //单独定制领取课程页面
                (param as BookCourseParam).let {
                    Intent(context, BookCourseActivity::class.java).apply {
                        putExtra(EXTRA_PARAMS, it)
                    }
                }
            }

            OperationType.CHANNEL -> { //课程频道
                (param as ChannelParam).let {
                    Intent(context, ChannelActivity::class.java).apply {
                        putExtra(EXTRA_PARAMS, it)
                    }
                }
            }

            OperationType.SECTION -> {  //节详情
                (param as SectionParam).let {
                    Intent(context, SectionsActivity::class.java).apply {
                        putExtra(EXTRA_PARAMS, it)
                    }
                }
            }


            // The external browser is started below like the other routes, so startNewTask applies
            // to it too.
            OperationType.SYSTEM_WEB_VIEW -> {
                (param as SystemWebViewParam).let {
                    // No component is set, so the system chooses which app handles the ACTION_VIEW
                    // URI.
                    Intent(Intent.ACTION_VIEW, Uri.parse(fixUrl(it.url)))
                }
            }
            // 默认操作
            else -> null
        }

        // The DEFAULT type and types with no branch give a null intent, and a null context starts
        // nothing either.
        intent?.let {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (startNewTask) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(it)
        }
    }

    /**
     * 解析路由信息
     * @param url 跳转url  未解析
     * @return 路由信息
     */
    private fun parseParameter(url: String): RouteParam {
        val finalUrl = fixUrl(url).also {
            LogUtil.log("parseParameter: finalUrl=$it")
        }
        val uri = Uri.parse(finalUrl)
        // A URL without op_tn falls back to DEFAULT, which yields a bare RouteParam and no
        // navigation.
        val routeKey = uri.getQueryParameter("op_tn")
            ?: OperationType.DEFAULT.operationStr
        // A missing extension becomes an empty JSON object before Gson reads it.
        val extensionJsonStr = uri.getQueryParameter("extension") ?: "{}"
        // operation is set from op_tn after Gson builds the object, so navigator switches on the
        // query value rather than anything in the extension JSON.
        return generateRouteBean(OperationType.format(routeKey), extensionJsonStr).apply {
            this.operation = OperationType.format(routeKey)
        }
    }


    private fun generateRouteBean(
        routeConfig: OperationType = OperationType.DEFAULT,
        extensionJsonStr: String = "{}"
    ): RouteParam {
        return when (routeConfig) {
            OperationType.DEFAULT -> {
                RouteParam()
            }

            OperationType.COURSE -> {
                GsonUtils.fromJson(extensionJsonStr, CoursePageParam::class.java)
            }

            OperationType.WEB_VIEW -> {
                GsonUtils.fromJson(extensionJsonStr, WebViewPageParam::class.java)
            }

            OperationType.BOOK -> {
                GsonUtils.fromJson(extensionJsonStr, BookCourseParam::class.java)
            }

            OperationType.CHANNEL -> {
                GsonUtils.fromJson(extensionJsonStr, ChannelParam::class.java)
            }

            OperationType.SECTION -> {
                GsonUtils.fromJson(extensionJsonStr, SectionParam::class.java)
            }


            OperationType.SYSTEM_WEB_VIEW -> {
                GsonUtils.fromJson(extensionJsonStr, SystemWebViewParam::class.java)
            }

            else -> {
                RouteParam()
            }
        }
    }

    private fun fixUrl(url: String): String {
        return if (
            !url.startsWith("http://") &&
            !url.startsWith("https://") &&
            !url.startsWith("scheme://") &&
            !url.startsWith("file://")
        ) {
            RouterFactory.host + url
        } else {
            url
        }
    }

    /**
     * 登陆页面
     */
    fun login(context: Context?) {
        LoginActivity.start(context)
    }

    /**
     * 网页地址
     */
    fun web(context: Context?, url: String) {
        // The URL goes to the web page as given, without fixUrl.
        CommonWebActivity.start(context, WebViewPageParam(url))
    }

}
