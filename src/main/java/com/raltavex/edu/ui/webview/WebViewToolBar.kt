/*
 * Toolbar for web pages that inflates its own layout with a back button, title, end icon and
 * progress bar. Title and end icon come from XML attributes at construction. Callers set
 * backListener and endListener to react to the two clicks. Progress is shown or hidden by fading
 * the bar's alpha rather than by changing its visibility.
 */
package com.raltavex.edu.ui.webview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

import com.raltavex.edu.R
import com.raltavex.edu.databinding.WidgetToolBarWebviewBinding

class WebViewToolBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attributeSet, defStyleAttr) {
    val viewBinding: WidgetToolBarWebviewBinding

    init {
        viewBinding =
            WidgetToolBarWebviewBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.WebViewToolBar
        )
        val title = typedArray.getString(R.styleable.WebViewToolBar_toolbar_title)
        // Without end_res the icon falls back to a transparent color resource, yet setEndIcon
        // still makes the end area visible and clickable.
        val endRes = typedArray.getResourceId(
            R.styleable.WebViewToolBar_end_res, android.R.color.transparent
        )
        typedArray.recycle()
        setToolbarTitle(title)
        setEndIcon(endRes)

        // Listeners are read at click time, so they can be assigned after construction; while a
        // listener is null its click is ignored.
        viewBinding.flBack.setOnClickListener {
            backListener?.invoke()
        }
        viewBinding.flEnd.setOnClickListener {
            endListener?.invoke()
        }

    }

    fun setEndIcon(@DrawableRes res: Int) {
        viewBinding.toolBarEndIcon.setImageResource(res)
        showEndIcon()
    }

    fun setProgress(progress: Int) {
        viewBinding.progressBar.progress = progress
    }

    fun setToolbarTitle(title: String?) {
        viewBinding.toolBarTitle.text = title
    }

    fun hideEndIcon() {
        // INVISIBLE rather than GONE keeps the space the end area takes.
        viewBinding.flEnd.visibility = View.INVISIBLE
    }

    fun showEndIcon() {
        viewBinding.flEnd.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        // The bar stays in the layout and only fades to alpha 0 over 300 ms; showProgressBar fades
        // it back in over 100 ms.
        viewBinding.progressBar.clearAnimation()
        val objectAnimator =
            ObjectAnimator.ofFloat(viewBinding.progressBar, "alpha", 1f, 0f)
        objectAnimator.duration = 300
        objectAnimator.start()
    }

    fun showProgressBar() {
        val animator = ObjectAnimator.ofFloat(viewBinding.progressBar, "alpha", 0f, 1f)
        animator.duration = 100
        viewBinding.progressBar.clearAnimation()
        animator.start()

    }

    var backListener: (() -> Unit)? = null
    var endListener: (() -> Unit)? = null
}
