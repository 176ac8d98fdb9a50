/*
 * Shows a share prompt after a group purchase is opened, but only when the order carries group
 * info whose number is not zero. The prompt is a CustomDialog over a dimmed mask. Its bound view
 * says how many people are still needed, offers two share targets that use one web link, and has a
 * close button.
 */
package com.raltavex.edu.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.SpanUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.raltavex.edu.R
import com.raltavex.edu.data.model.order.OrderDetailEntity
import com.raltavex.edu.databinding.DialogShareBuyGroupBinding
import com.zy.lib_umeng.share.ShareManager

/**
 * 开团成功分享
 */
class ShareGroupDialog {

    fun show(activity: Activity, buyGroupEntity: OrderDetailEntity) {
        // A missing groupInfo or a missing buyGroup both give null here, and then nothing is
        // shown.
        val entity = buyGroupEntity.groupInfo?.buyGroup
        if (entity != null) {
            if (entity.number != 0) {
                // Inflating against a throwaway FrameLayout with attachToRoot false gives the root
                // its layout params without adding it to a parent, so CustomDialog can host it.
                val binding = DialogShareBuyGroupBinding.inflate(
                    LayoutInflater.from(activity), FrameLayout(activity), false
                )
                CustomDialog.build()
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(binding.root) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            SpanUtils.with(binding.tvContent)
                                .append("还差")
                                .append(entity.number.toString())
                                .setForegroundColor(Color.RED)
                                .append("人，赶快邀请好友来参团吧！")
                                .create()
                            // One share web object is built per bind and reused by both share
                            // buttons; its image comes from the app icon resource.
                            val web = ShareManager.buildShareWeb(
                                entity.shareUrl,
                                entity.shareTitle,
                                ShareManager.buildShareImage(activity, null, null, R.mipmap.ic_app_icon),
                                entity.shareContent,
                            )
                            binding.wxFriend.setOnClickListener {
                                ShareManager.shareLink(activity, SHARE_MEDIA.WEIXIN, web)
                            }
                            binding.wxFriendCircle.setOnClickListener {
                                ShareManager.shareLink(activity, SHARE_MEDIA.WEIXIN_CIRCLE, web)
                            }
                            binding.imgClose.setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                    }).show()
            }

        }
    }

}
