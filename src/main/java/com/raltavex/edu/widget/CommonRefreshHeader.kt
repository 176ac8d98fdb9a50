/*
 * Acts as the pull-to-refresh header. Its loading animation plays from the moment the user
 * releases the pull until the refresh finishes.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.raltavex.edu.databinding.LoadingRefreshHeaderBinding

class CommonRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SimpleComponent(context, attrs, defStyle),
    RefreshHeader {
    val viewBinding =
        LoadingRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)


    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onReleased(refreshLayout, height, maxDragHeight)
        // Playback starts here, after the base handling, so it is tied to the release rather than
        // to dragging.
        viewBinding.lavLoading.playAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The animation is cancelled before the base class finishes, so it stops whether the
        // refresh succeeded or failed. The base value is returned unchanged.
        viewBinding.lavLoading.cancelAnimation()
        return super.onFinish(refreshLayout, success)
    }
}
