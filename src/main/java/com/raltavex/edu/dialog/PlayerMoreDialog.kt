/*
 * Builds a titleless side panel for player options. onCreateDialog anchors the window to the end
 * edge and gives it the open animation. changeWidth and changeHeight, overridden from
 * BaseDialogVB, make the panel 400dp wide and full height. init does nothing, so the panel shows
 * only what its layout holds.
 */
package com.raltavex.edu.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.aliyun.player.alivcplayerexpand.util.DensityUtil
import com.raltavex.edu.R
import com.raltavex.edu.databinding.PlayerMoreDialogBinding
import com.raltavex.edu.dialog.base.BaseDialogVB

class PlayerMoreDialog : BaseDialogVB<PlayerMoreDialogBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.fragment_dialog_full_screen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.player_more_dialog)
        // A tap on the area outside the panel cancels it.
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
        return DensityUtil.dip2px(context, 400F)
    }

    override fun changeHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun init(view: View) {

    }


}
