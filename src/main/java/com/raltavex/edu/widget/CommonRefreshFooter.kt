/*
 * Acts as the load-more footer for the refresh layout. It swaps between a progress bar and an
 * end-of-list tip depending on whether more data remains. The release, start and finish callbacks
 * only defer to the base component.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.raltavex.edu.databinding.LoadingRefreshFooterBinding

class CommonRefreshFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SimpleComponent(context, attrs, defStyle),
    RefreshFooter {
    val viewBinding =
        LoadingRefreshFooterBinding.inflate(LayoutInflater.from(context), this, true)


    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onReleased(refreshLayout, height, maxDragHeight)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // True shows the "到底了~" tip and hides the progress bar. False reverses both, so the same
        // two views serve either state.
        if (noMoreData){
            viewBinding.tvTip.text = "到底了~"
            viewBinding.tvTip.visibility = VISIBLE
            viewBinding.progressBar.visibility = GONE
        }else{
            viewBinding.tvTip.visibility = GONE
            viewBinding.progressBar.visibility = VISIBLE
        }
        // The base class's return value is passed through unchanged.
        return super.setNoMoreData(noMoreData)
    }
}
