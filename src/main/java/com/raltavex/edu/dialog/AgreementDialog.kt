/*
 * Shows a consent dialog that cannot be cancelled, whose body is HTML text with two policy links.
 * buildStr puts the companion's anchor constants into that HTML. getTextLinkOpenByWebView parses
 * it and swaps each http URLSpan for a CustomUrlSpan, so a tap goes through Router to an in-app
 * WEB_VIEW page instead of normal link handling. The agree and disagree buttons only call the
 * lambdas the caller assigned. The companion also builds a clickable consent line for any TextView
 * and has two navigator helpers that open the same two pages.
 */
package com.raltavex.edu.dialog

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.raltavex.edu.R
import com.raltavex.edu.data.enumtype.OperationType
import com.raltavex.edu.databinding.DialogAgreementBinding
import com.raltavex.edu.dialog.base.BaseDialogVB
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.WebViewPageParam

class AgreementDialog : BaseDialogVB<DialogAgreementBinding>() {

    /**
     * Callers assign these before showing the dialog, and the defaults do nothing. init only wires
     * the buttons to call them and does not dismiss the dialog itself.
     */
    var agreeClickListener: () -> Unit = {}
    var disAgreeClickListener: () -> Unit = {}

    override fun isTransparent(): Boolean {
        return true
    }

    override fun preInit() {
        super.preInit()
        // With back presses and outside taps ignored, the user has to press one of the two
        // buttons.
        isCancelable = false
    }

    override fun init(view: View) {

        viewBinding.content.apply {
            // Without LinkMovementMethod the TextView still draws the links but never passes taps
            // to the ClickableSpan, so CustomUrlSpan.onClick would not run.
            movementMethod = LinkMovementMethod.getInstance()
            text = buildStr()
        }

        viewBinding.tvDisagree.setOnClickListener {
            disAgreeClickListener()
        }

        viewBinding.tvAgree.setOnClickListener {
            agreeClickListener()
        }
    }

    fun buildStr(): SpannableStringBuilder {
        // The text is HTML: <br/> becomes a line break, and CONTRACT and PRIVACY are anchor tags
        // that Html.fromHtml turns into URLSpans.
        val str = "感谢您使用${AppUtils.getAppName()}！" +
                "<br/>我们非常重视您的个人信息和隐私保护" +
                " 为了更好地保障您的个人权益," +
                "在您使用我们的产品前,请认真阅读" +
                "$CONTRACT" +
                "和" +
                "$PRIVACY" +
                "如您同意以上协议内容,区被挂断不会同意并继续 开始使用我们的产品和服务"
        // requireContext throws if the dialog is not attached, so buildStr only works once
        // attached, as it is in init.
        return getTextLinkOpenByWebView(requireContext(), str)
    }

    private fun getTextLinkOpenByWebView(
        context: Context,
        content: String
    ): SpannableStringBuilder {
        val spanned = Html.fromHtml(content)
        // Only a mutable SpannableStringBuilder allows removeSpan and setSpan. In the fallback the
        // raw string is wrapped as is, so the tags show as literal text and there are no links.
        return if (spanned is SpannableStringBuilder) {
            //获取 Spanned 中包含的所有 URLSpan
            val urlSpans = spanned.getSpans(
                0, spanned.length,
                URLSpan::class.java
            )
            //遍历所有 URLSpan
            urlSpans.forEach {
                //获取 span 在内容中的起始位置和结束位置
                val start = spanned.getSpanStart(it)
                // start and end are read before removeSpan, because a removed span no longer
                // reports a position.
                val end = spanned.getSpanEnd(it)
                val url = it.url
                // The "http" prefix also matches https. Any other URLSpan keeps its default click
                // behaviour.
                if (url.startsWith("http")) {
                    //移除已经存在的 span
                    spanned.removeSpan(it)
                    //创建自定义的 span
                    spanned.setSpan(
                        CustomUrlSpan(context, url),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            spanned
        } else {
            SpannableStringBuilder(content)
        }
    }

    /**
     * 自定义一个 URLSpan，取消下划线，通过 Router 打开网页
     */
    class CustomUrlSpan(var context: Context, val url: String) :
        URLSpan(url) {
        /**
         * super sets the default link style first, and then the underline and colour are
         * overridden.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#00B2EE")
        }

        /**
         * Opens the URL as a WEB_VIEW page through Router, using the context captured when the
         * span was created, rather than URLSpan's default handling.
         */
        override fun onClick(widget: View) {
            Router.navigator(
                context,
                OperationType.WEB_VIEW,
                WebViewPageParam(url, isFull = false, isAudit = false, true)
            )
        }
    }

    companion object {
        const val PRIVACY_URL = "https://resource.site.example/app/PrivilegePrivacy.html"
        const val CONTRACT_URL = "https://www.site.example/privacy"

        /**
         * Constant anchor markup placed inside buildStr's HTML. The single-quoted href becomes the
         * URLSpan's url.
         */
        const val PRIVACY =
            "<a href='$PRIVACY_URL'>" + "《隐私政策》" + "</a>"

        const val CONTRACT =
            "<a href='$CONTRACT_URL'>" + "《服务协议》" + "</a>"

        /**
         * Writes the consent line straight into textView. Each setClickSpan applies to the append
         * just before it, giving "《用户协议》" and "《隐私政策》" a blue colour, an underline and their own
         * navigator.
         */
        fun setAgreementStr(context: Context, textView: TextView) {
            SpanUtils.with(textView)
                .append("我已阅读并同意医考过")
                .append("《用户协议》")
                .setClickSpan(
                    ContextCompat.getColor(context, R.color.alivc_blue),
                    true
                ) {
                    navigatorAgreement(context)
                }
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(
                    ContextCompat.getColor(context, R.color.alivc_blue),
                    true
                ) { navigatorPrivacy(context) }
                .create()
        }

        fun navigatorPrivacy(context: Context) {
            Router.navigator(
                context, OperationType.WEB_VIEW,
                WebViewPageParam(
                    PRIVACY_URL,
                    isFull = false,
                    isAudit = false, true
                )
            )
        }

        /**
         * This opens CONTRACT_URL, which is also the page the "《用户协议》" span in setAgreementStr
         * leads to.
         */
        fun navigatorAgreement(context: Context) {
            Router.navigator(
                context, OperationType.WEB_VIEW,
                WebViewPageParam(
                    CONTRACT_URL,
                    isFull = false,
                    isAudit = false, true
                )
            )
        }

    }
}
