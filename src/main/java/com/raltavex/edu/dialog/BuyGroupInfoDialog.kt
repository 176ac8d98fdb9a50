/*
 * Fills in a group-buy info dialog through setters the caller uses after creating it: the title,
 * the red remaining-slot count, a countdown, the avatar row and the start-button action.
 * timeDownHelper runs a countdown tied to the given Lifecycle. Each tick rewrites the countdown
 * text, and when it ends the dialog is dismissed with a toast. onDismissCallBack shuts the
 * countdown down, so it stops once the dialog closes.
 */
package com.raltavex.edu.dialog

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.raltavex.edu.databinding.DialogShareInfoBinding
import com.raltavex.edu.dialog.base.BaseDialogX
import com.raltavex.edu.helper.TimeDownHelper
import com.raltavex.edu.widget.BuyGroupUserAvatar
import com.raltavex.lib_base.utils.dp2px

/**
 * 拼团相关的dialog
 */
class BuyGroupInfoDialog(context: Context) :
    BaseDialogX<DialogShareInfoBinding>(context) {
    /**
     * One helper for each dialog. It is started in setTimeDown and stopped in onDismissCallBack.
     */
    private val timeDownHelper = TimeDownHelper()
    override fun onViewCreated(dialog: CustomDialog, v: DialogShareInfoBinding) {
        viewBinding.close.setOnClickListener {
            dialog.dismiss()
        }
    }

    data class BuyGroupUser(
        val userId: String,
        val avatar: String?,
        val isOwner: Boolean // 当前用户是拼团的人
    )

    fun setBuyGroupFrom(from: String) {
        viewBinding.buyGroupFromTitle.text = "参与${from}的拼单"
    }

    fun setNumber(number: Int) {
        SpanUtils.with(viewBinding.number)
            .append("仅剩")
            .append(number.toString())
            .setForegroundColor(Color.RED)
            .append("个名额，")
            .create()
    }

    fun setTimeDown(lifecycle: Lifecycle, endTime: String) {
        // The first lambda gets the formatted remaining time on each tick. The second runs when
        // the countdown ends.
        timeDownHelper.start(lifecycle, endTime, {
            viewBinding.timeDown.text = "$it 后结束"
        }, {
            dialog.dismiss()
            ToastUtils.showShort("很抱歉，该拼团已结束~")
        })
    }

    fun setUsersInfo(number: Int, users: MutableList<BuyGroupUser?>) {
        // Clearing first means repeated calls replace the row instead of adding to it.
        viewBinding.userInfoContainer.removeAllViews()
        // Pads the caller's list with nulls up to number slots. For example, number 3 with 1 user
        // adds 2 nulls, giving one avatar and two placeholders. If users.size is at least number,
        // the range is empty and every user is shown.
        val lastNumber = number - users.size
        for (i in 0 until lastNumber) {
            users.add(null)
        }
        users.forEachIndexed { index, buyGroupUser ->
            val userAvatar = BuyGroupUserAvatar(context)
            if (buyGroupUser == null) {
                userAvatar.setHolder()
            } else {
                userAvatar.setAvatar(buyGroupUser.avatar, buyGroupUser.isOwner)
            }

            val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every avatar except the last gets a 10dp end margin, so there are gaps between
            // avatars but none after the last one.
            if (index != users.size - 1) {
                layoutParam.marginEnd = 10.dp2px()
            }
            viewBinding.userInfoContainer.addView(userAvatar, layoutParam)
        }
    }

    fun buyGroupStart(block: () -> Unit) {
        viewBinding.buyGroupStart.setOnClickListener {
            block()
        }
    }

    override fun onDismissCallBack() {
        super.onDismissCallBack()
        timeDownHelper.shutdownTimeDown()
    }
}
