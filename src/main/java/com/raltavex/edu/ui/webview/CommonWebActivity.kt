/*
 * Shows one web page in a Tencent smtt WebView, loading the URL from the WebViewPageParam passed
 * under the "params" extra, with a custom toolbar for the page title and load progress. onCreate
 * sets everything up in order: LoadSir wraps the WebView for loading and retry states, then the
 * settings and the "androidBridge" JavaScript interface are installed, then the chrome and view
 * clients send progress, titles, file picks and navigation to the toolbar and loadService.
 * handleNativeToolbar sets enableSystemBack, and dispatchKeyEvent reads it to decide whether to
 * swallow the back key. uploadFiles carries the page's file callback from onShowFileChooser to
 * onActivityResult. The login and payment observers push a token to the page or close the screen.
 */
package com.raltavex.edu.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.raltavex.edu.base.ladercallback.LoadingCallback
import com.raltavex.edu.databinding.ActivityCommonWebBinding
import com.raltavex.edu.observer.PayResultFinishObserver
import com.raltavex.edu.observer.UserLoginStateChangeObserver
import com.raltavex.edu.router.WebViewPageParam
import com.raltavex.edu.ui.pay.result.PayResult
import com.zy.lib_loadsir.callback.Callback
import com.zy.lib_loadsir.core.LoadService
import com.zy.lib_loadsir.core.LoadSir
import kotlinx.coroutines.delay

/**
 *
 * 通用的webView，不用每次都写一个类
 */
class CommonWebActivity : AppCompatActivity() {

    /**
     * Read once on first access; the non-null cast fails if the activity was started without a
     * "params" extra.
     */
    private val param by lazy { intent.getSerializableExtra("params") as WebViewPageParam }
    /**
     * Fixed at launch, so the host check in shouldOverrideUrlLoading always compares against the
     * first page's host, not the current one.
     */
    private val url by lazy { param.url }
    // 全屏或者对外分享不允许回退
    var enableSystemBack = true

    companion object {
        /**
         * Matched in onActivityResult to tell a file-chooser result apart from other results.
         */
        const val REQUEST_CHOOSER = 100

        @JvmStatic
        fun start(
            context: Context?,
            param: WebViewPageParam,
        ) {
            val intent = Intent(context, CommonWebActivity::class.java)
            // The param goes in as a Serializable extra, which is how the lazy param reads it
            // back.
            intent.putExtra("params", param)
            context?.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityCommonWebBinding
    private lateinit var loadService: LoadService<*>

    /**
     * Lazy because it needs viewBinding, which is assigned in onCreate; its first use is in a
     * callback or lifecycle method that runs after that.
     */
    private val androidBridge: AndroidBridge by lazy {
        AndroidBridge(
            this, viewBinding.webView
        )
    }
    /**
     * Holds the page's pending file callback from onShowFileChooser until onActivityResult answers
     * and clears it.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCommonWebBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The lambda is the retry action for the error state; it reloads the current page instead
        // of recreating the activity.
        loadService = LoadSir.getDefault().register(viewBinding.webView) {
            //任务失败重试
            viewBinding.webView.reload()
        }

        //沉浸式
        val bar = ImmersionBar.with(this).statusBarDarkFont(true)
        bar.titleBar(viewBinding.viewToolBar).navigationBarColorInt(Color.WHITE)
            .keyboardEnable(true).init()


        //自定义头部监听
        viewBinding.toolBar.backListener = {
            onBackPressed()
        }

        //支持缩放
        viewBinding.webView.settingsExtension?.setForcePinchScaleEnabled(true)
        //根据配置对应处理头部是否显示
        handleNativeToolbar(url);
        viewBinding.webView.loadUrl(url)
        viewBinding.webView.settingsExtension?.setJavaScriptOpenWindowsBlockedNotifyEnabled(true)

        val settings = viewBinding.webView.settings

        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true

            //support zoom
            builtInZoomControls = true
            displayZoomControls = false // 隐藏缩放控件

            // 接口可能来自https，需要运行加载http（图片等），http脚本不加载
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        // The page's scripts call JsBridge through the name "androidBridge"; this is a different
        // object from the AndroidBridge field of the same name.
        viewBinding.webView.addJavascriptInterface(
            JsBridge(
                this, this, supportFragmentManager
            ), "androidBridge"
        )

        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(mWebView: WebView?, newProgress: Int) {
                super.onProgressChanged(mWebView, newProgress)
                viewBinding.toolBar.setProgress(newProgress)
            }

            override fun onReceivedTitle(mWebView: WebView?, title: String?) {
                super.onReceivedTitle(mWebView, title)
                viewBinding.toolBar.setToolbarTitle(title)
            }

            //处理file控件
            override fun onShowFileChooser(
                mWebView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Returning true promises the WebView an answer, so onActivityResult must call
                // onReceiveValue exactly once, even on cancel.
                uploadFiles = valueCallback
                openFileChooseProcess()
                return true
            }
        }

        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                mWebView: WebView?,
                url: String?,
                bitmap: Bitmap?,
            ) {
                super.onPageStarted(mWebView, url, bitmap)
                // Every navigation covers the page with the loading state; onPageFinished removes
                // it.
                loadService.showCallback(LoadingCallback::class.java)
                viewBinding.toolBar.showProgressBar()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // In audit mode the overlay stays up for 1000 ms, then a script blanks the text of
                // the first child of the first "v-footer" element, and only then is the page
                // shown. Otherwise the token is pushed without a refresh and the page is shown at
                // once.
                if (param.isAudit) {
                    // 隐藏页脚
                    viewBinding.webView.postDelayed({
                        viewBinding.webView.loadUrl("javascript:(function() { \n    var footer = document.getElementsByClassName('v-footer')[0];\n    footer.firstChild.innerText = '';\n})()")
                        viewBinding.toolBar.hideProgressBar()
                        loadService.showSuccess()
                    }, 1000)

                } else {
                    androidBridge.setTokenWithoutFresh()
                    loadService.showSuccess()
                    viewBinding.toolBar.hideProgressBar()
                }
            }

            override fun onReceivedSslError(
                p0: WebView?,
                handler: SslErrorHandler?,
                p2: SslError?,
            ) {
                // Cancelling means any page with a certificate error does not load.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                // Example: with a launch URL on host a.example, a link to b.example opens in an
                // outside app through ACTION_VIEW, while a link to a.example/z updates the toolbar
                // and loads here. A URL with no host, such as "tel:123", also stays here.
                // Returning true in every case means the WebView never navigates by itself; only
                // the explicit loadUrl moves it, and a null url loads nothing.
                url?.let {
                    // 桥接只给打开的页面所在站点，其他站点的链接交给浏览器
                    val host = Uri.parse(it).host
                    if (host != null && host != Uri.parse(this@CommonWebActivity.url).host) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        return true
                    }
                    handleNativeToolbar(it)
                    viewBinding.webView.loadUrl(it)
                }
                return true
            }
        }
        //登录成功的监听，通知给H5，添加用户信息
        UserLoginStateChangeObserver.subscribe(this) {
            if (it == UserLoginStateChangeObserver.LoginState.LOGIN) {
                // Only LOGIN pushes a token; other login states are ignored.
                androidBridge.setTokenWithFresh()
            }
        }

        //订阅支付事件
        PayResultFinishObserver.subscribe(this) {
            if (it == PayResult.SUCCESS) {
                ToastUtils.showShort("支付成功! 请重新进入题库查看")
                //提示之后关闭页面
                lifecycleScope.launchWhenResumed {
                    delay(800)
                    finish()
                }
            }
        }
    }

    fun handleNativeToolbar(url: String) {
        // Example: isFull true with enableBack false hides the toolbar and blocks the back key;
        // with enableBack true the toolbar stays hidden but back works. This runs at launch and
        // before each same-host navigation.
        if (param.isFull || url.contains(".content-host.example")) {
            viewBinding.toolBar.visibility = View.GONE
            enableSystemBack = false
        } else {
            enableSystemBack = true
            viewBinding.toolBar.visibility = View.VISIBLE
        }
        if (param.enableBack) enableSystemBack = true
    }

    // webView在屏幕中可见，点击后退
    override fun onBackPressed() {
        // Walks the WebView history first. The toolbar's back button calls this directly,
        // bypassing dispatchKeyEvent, so it works even when enableSystemBack is false.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Loading stops, child views are removed and cookie sync stops before destroy. Any
        // exception is caught, so super.onDestroy in finally always runs.
        try {
            viewBinding.webView.stopLoading()
            viewBinding.webView.removeAllViewsInLayout()
            viewBinding.webView.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            viewBinding.webView.destroy()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHOOSER) {
            val result = data?.data
            // 取消或没有选中文件时回传null，网页的文件控件才能再次使用
            uploadFiles?.onReceiveValue(if (resultCode == RESULT_OK && result != null) arrayOf(result) else null)
            // Cleared so a later chooser result cannot reach a callback that was already answered.
            uploadFiles = null
        }
    }

    // 打开文件选择器
    private fun openFileChooseProcess() {
        // Accepts any MIME type, limited to content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"//设置类型，我这里是任意类型，任意后缀的可以这样写。
        startActivityForResult(
            Intent.createChooser(intent, "上传文件"), REQUEST_CHOOSER
        )
    }

    /*不允许回退时拦截返回键*/
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the back key is checked; returning true consumes both its down and up events, so
        // onBackPressed never runs from the hardware key.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (enableSystemBack) {
                super.dispatchKeyEvent(event)
            } else {
                true
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Tells the page through the bridge every time the activity is paused, not only when the app
     * leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        // 页面不可见
        androidBridge.applicationEnterBackground()
    }
}
