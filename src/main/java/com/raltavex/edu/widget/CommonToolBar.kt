/*
 * A Toolbar that inflates a custom layout with a back area, title, end icon and end text, and
 * fills them from XML attributes while it is constructed. Clicks on the back and end areas call
 * lambdas that are looked up at click time, so listeners can be set, replaced or cleared with null
 * at any point. The hide methods use INVISIBLE, so hidden parts keep their layout space.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.raltavex.edu.R
import com.raltavex.edu.databinding.WidgetToolBarBinding

class CommonToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * The layout is attached directly to this toolbar and exposed so callers can reach its views.
     */
    val viewBinding = WidgetToolBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var backListener: (() -> Unit)? = null
    private var endListener: (() -> Unit)? = null

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar)
        //获取title
        val title = obtainStyledAttributes.getString(R.styleable.CommonToolBar_toolbar_title)
        //获取res类型的src值
        val resourceId = obtainStyledAttributes.getResourceId(
            R.styleable.CommonToolBar_end_icon,
            android.R.color.transparent
        )
        //取值完成之后，注意释放
        //获取end_text
        val endText = obtainStyledAttributes.getString(R.styleable.CommonToolBar_end_text)
        obtainStyledAttributes.recycle()
        // This overrides any android:id from XML, because the superclass constructor has already
        // applied it.
        id = R.id.tool_bar
        setToolbarTitle(title)
        setEndIcon(resourceId)
        // Called even when end_text is absent, so the end text view always starts out visible.
        setEndText(endText)
        //返回键监听
        viewBinding.flBack.setOnClickListener {
            // With no listener set, the click does nothing.
            backListener?.invoke()
        }
        //end键监听
        viewBinding.flEnd.setOnClickListener {
            endListener?.invoke()
        }
    }

    /**
     * 描述　　: 设置返回键监听
     */
    fun setBackListener(listener: (() -> Unit)?) {
        backListener = listener
    }

    /**
     * 描述　　: 设置END键监听
     */
    fun setEndListener(listener: (() -> Unit)?) {
        endListener = listener
    }

    /**
     * 描述　　: 设置END文字
     */
    fun setEndText(endString: String?) {
        // A null argument keeps the previous text, but the view is still made visible.
        endString?.let {
            viewBinding.toolBraEndText.text = it
        }
        viewBinding.toolBraEndText.visibility = VISIBLE
    }

    /**
     * 描述　　: 获取END文字内容
     */
    fun getEndText() = viewBinding.toolBraEndText.text

    /**
     * 描述　　: 设置END图标
     */
    fun setEndIcon(endIcon: Int) {
        // This also undoes an earlier hideEndIcon.
        viewBinding.toolBarEndIcon.setImageResource(endIcon)
        showEndIcon()
    }

    /**
     * 描述　　: 设置标题
     */
    fun setToolbarTitle(title: String?) {
        viewBinding.toolBarTitle.text = title
    }

    /**
     * 描述　　: 隐藏右侧图标
     */
    fun hideEndIcon() {
        viewBinding.flEnd.visibility = INVISIBLE
    }

    /**
     * 描述　　: 显示右侧图标
     */
    fun showEndIcon() {
        viewBinding.flEnd.visibility = VISIBLE
    }

    /**
     * 描述　　: 隐藏标题
     */
    fun hideTitle() {
        viewBinding.toolBarTitle.visibility = INVISIBLE
    }

    /**
     * 描述　　: 显示标题
     */
    fun showTitle() {
        viewBinding.toolBarTitle.visibility = VISIBLE
    }

    /**
     * 描述　　: 显示所有内容
     */
    fun showAll() {
        // The end text's own visibility is left as it is.
        viewBinding.flBack.visibility = VISIBLE
        viewBinding.flEnd.visibility = VISIBLE
        viewBinding.toolBarTitle.visibility = VISIBLE
    }
}
