/*
 * Opens a course's QQ group in the QQ app. join keeps only groups with an android key. It then
 * toasts when none is left, joins directly when there is one, or lets the user pick from a bottom
 * sheet. joinGroup appends the key to a fixed deep-link URI and starts it as an ACTION_VIEW
 * intent.
 */
package com.raltavex.edu.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.raltavex.edu.data.model.coursedetail.Group

/**
 * Joins a course's QQ group through the QQ app, by the group's android key.
 */
object JoinQGroupHelper {
    /**
     * A deep link whose nested url is already percent-encoded and ends with an empty k parameter,
     * so that joinGroup only has to append the group's android key.
     */
    private const val JOIN_URI =
        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"

    /**
     * Groups without an android key are left out; with several groups the user picks one.
     */
    fun join(activity: Activity, groups: List<Group>) {
        val joinable = groups.filter { !it.androidKey.isNullOrEmpty() }
        when (joinable.size) {
            0 -> ToastUtils.showShort("暂无可加入的QQ群")
            1 -> joinGroup(activity, joinable[0])
            else -> QMUIBottomSheet.BottomListSheetBuilder(activity)
                .apply { joinable.forEach { addItem(it.groupName ?: it.groupId ?: "QQ群") } }
                .setOnSheetItemClickListener { dialog, _, position, _ ->
                    dialog.dismiss()
                    // position indexes joinable, not groups: the sheet items were added from
                    // joinable in the same order. Indexing groups would pick the wrong group
                    // whenever a group without a key comes earlier.
                    joinGroup(activity, joinable[position])
                }
                .setAddCancelBtn(true)
                .setCancelText("取消")
                .build().show()
        }
    }

    private fun joinGroup(activity: Activity, group: Group) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(JOIN_URI + group.androidKey))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未安装手机QQ或安装的版本不支持")
        }
    }
}
