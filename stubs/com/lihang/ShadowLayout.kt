// Stand-in for ShadowLayout (com.lihang), written from this app's callers
// (WidgetBuyGroupUserAvatarBinding, BuyGroupUserAvatar and the widget_buy_group_user_avatar
// layout): a FrameLayout that lays out and shows its children. It draws no shadow.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
