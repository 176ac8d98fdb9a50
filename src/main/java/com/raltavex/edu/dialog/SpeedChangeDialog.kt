/*
 * Presents a side panel of six playback speeds for an AliyunVodPlayerView and keeps a label
 * TextView in step with the chosen rate. On init the entry matching the player's current speed is
 * highlighted. A click on any entry clears all highlights, marks that entry, changes the player's
 * speed, rewrites the label and closes the panel 150 ms later. The window setup matches the player
 * options panel, except that this panel is 150dp wide.
 */
package com.raltavex.edu.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.aliyun.player.alivcplayerexpand.util.DensityUtil
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.raltavex.edu.R
import com.raltavex.edu.databinding.PlayerSpeedChangeDialogBinding
import com.raltavex.edu.dialog.base.BaseDialogVB

/**
 * speedView is the outside label rewritten on each pick; player is read for the starting selection
 * and then driven on each pick.
 */
class SpeedChangeDialog(private var speedView: TextView, private var player: AliyunVodPlayerView) :
    BaseDialogVB<PlayerSpeedChangeDialogBinding>() {

    override fun init(view: View) {
        selectCurrentSpeed()
        viewBinding.tvSpeed075.setOnClickListener {
            changeSpeed(viewBinding.tvSpeed075, SpeedValue.SPEED_0_75)
        }
        viewBinding.tvSpeed100.setOnClickListener {
            changeSpeed(viewBinding.tvSpeed100, SpeedValue.SPEED_1_00)
        }
        viewBinding.tvSpeed125.setOnClickListener {
            changeSpeed(viewBinding.tvSpeed125, SpeedValue.SPEED_1_25)
        }
        viewBinding.tvSpeed150.setOnClickListener {
            changeSpeed(viewBinding.tvSpeed150, SpeedValue.SPEED_1_50)
        }
        viewBinding.tvSpeed175.setOnClickListener {
            changeSpeed(viewBinding.tvSpeed175, SpeedValue.SPEED_1_75)
        }
        viewBinding.tvSpeed200.setOnClickListener {
            changeSpeed(viewBinding.tvSpeed200, SpeedValue.SPEED_2_00)
        }
    }

    private fun changeSpeed(textView: TextView, speedValue: SpeedValue) {
        clearSelect()
        textView.isSelected = true
        player.changeSpeed(speedValue)
        // The label takes the enum's speed value directly, so its text follows how that float
        // prints.
        speedView.text = "倍速${speedValue.speed}x"
        // The short delay lets the new highlight be seen before the panel closes.
        textView.postDelayed({
            dismiss()
        }, 150)
    }

    /**
     * Compares the player's float speed with each enum value by exact equality; any other value,
     * such as a rate that matches none of the six, falls back to highlighting the 1.00 entry.
     */
    private fun selectCurrentSpeed() {
        val currentSpeed = player.currentSpeed
        if (currentSpeed == SpeedValue.SPEED_0_75.speed) {
            viewBinding.tvSpeed075.isSelected = true
        } else if (currentSpeed == SpeedValue.SPEED_1_00.speed) {
            viewBinding.tvSpeed100.isSelected = true
        } else if (currentSpeed == SpeedValue.SPEED_1_25.speed) {
            viewBinding.tvSpeed125.isSelected = true
        } else if (currentSpeed == SpeedValue.SPEED_1_50.speed) {
            viewBinding.tvSpeed150.isSelected = true
        } else if (currentSpeed == SpeedValue.SPEED_1_75.speed) {
            viewBinding.tvSpeed175.isSelected = true
        } else if (currentSpeed == SpeedValue.SPEED_2_00.speed) {
            viewBinding.tvSpeed200.isSelected = true
        } else {
            viewBinding.tvSpeed100.isSelected = true
        }
    }

    /**
     * Resetting all six keeps at most one entry selected, since init may already have marked one.
     */
    private fun clearSelect() {
        viewBinding.tvSpeed075.isSelected = false
        viewBinding.tvSpeed100.isSelected = false
        viewBinding.tvSpeed125.isSelected = false
        viewBinding.tvSpeed150.isSelected = false
        viewBinding.tvSpeed175.isSelected = false
        viewBinding.tvSpeed200.isSelected = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.fragment_dialog_full_screen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.player_speed_change_dialog)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.END
            attributes.windowAnimations = R.style.player_open_more_dialog_anim
            window.attributes = attributes
        }
        return dialog
    }

    override fun changeWidth(): Int {
        // 150dp converted to pixels for the screen density, for example about 300px at density 2.
        return DensityUtil.dip2px(context, 150F)
    }

    override fun changeHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
