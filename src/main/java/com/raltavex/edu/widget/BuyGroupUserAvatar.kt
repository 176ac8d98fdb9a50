/*
 * Renders one avatar slot in a group-buy member row. The slot switches between a loaded avatar,
 * with an optional owner badge, and an empty placeholder.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltavex.edu.R
import com.raltavex.edu.databinding.WidgetBuyGroupUserAvatarBinding
import com.raltavex.lib_imageloader.ImageLoader

class BuyGroupUserAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewBinding = WidgetBuyGroupUserAvatarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setAvatar(url: String?, isOwner: Boolean) {
        viewBinding.avatar.visibility = VISIBLE
        viewBinding.holder.visibility = GONE
        viewBinding.buyGroupOwnerArea.visibility = if (isOwner) VISIBLE else GONE
        // A null or empty url falls back to the app icon instead of starting a load.
        if (url.isNullOrEmpty()) {
            viewBinding.avatar.setImageResource(R.mipmap.ic_app_icon)
        } else {
            ImageLoader.load(viewBinding.avatar, url)
        }
    }

    fun setHolder() {
        // The owner badge's visibility is left as the last setAvatar call set it.
        viewBinding.avatar.visibility = GONE
        viewBinding.holder.visibility = VISIBLE

    }

}
