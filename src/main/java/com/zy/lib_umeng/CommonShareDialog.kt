/*
 * Shows a bottom sheet grid of share targets and hands the picked target, with the content given
 * at construction, to ShareManager.share. The grid is built in onViewCreated from a fixed option
 * list through ShareOptionAdapter. Tapping an option shares and then dismisses the sheet, while
 * the cancel text dismisses it without sharing. The binding made in onCreateView must exist before
 * onViewCreated uses it, and the view lifecycle keeps that order.
 */
package com.zy.lib_umeng

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zy.lib_umeng.databinding.ShareOptionDialogBinding
import com.zy.lib_umeng.share.ShareManager
import com.zy.lib_umeng.share.entity.ShareContentEntity
import com.zy.lib_umeng.share.entity.ShareContentType

/**
 * shareContentEntity must be the entity subtype matching shareContentType, because
 * ShareManager.share casts it by that type. The content is not saved, so a sheet that the
 * system recreates (rotation, process restore) through the no-argument constructor has none and
 * closes itself.
 */
class CommonShareDialog(
    private val shareContentType: ShareContentType? = null,
    private val shareContentEntity: ShareContentEntity? = null
) :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ShareOptionDialogBinding

    private lateinit var shareOptionAdapter: ShareOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shareContentType == null || shareContentEntity == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet takes the module's share_dialog theme instead of the fragment's default dialog
        // theme.
        return BottomSheetDialog(requireContext(), R.style.share_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ShareOptionDialogBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.rlvShareOption.apply {
            // Four columns per row, so the two current options fill the first two cells of a
            // single row.
            layoutManager = GridLayoutManager(context, 4)
            shareOptionAdapter = ShareOptionAdapter(getShareOptions())

            adapter = shareOptionAdapter
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // The null check is repeated here because the sheet still dismisses on a tap, whether or
        // not it had content to share.
        shareOptionAdapter.setItemClickListener {
            if (shareContentType != null && shareContentEntity != null) {
                ShareManager.share(activity, it.shareMedia, shareContentType, shareContentEntity)
            }

            dismiss()
        }
    }

    /**
     * List order is grid order, left to right.
     */
    private fun getShareOptions(): List<ShareOptionItem> {
        return mutableListOf<ShareOptionItem>().apply {
            add(ShareOptionItem(SHARE_MEDIA.WEIXIN, R.drawable.share_wx, "微信"))
            add(ShareOptionItem(SHARE_MEDIA.WEIXIN_CIRCLE, R.drawable.share_wx_circle, "朋友圈"))
        }
    }

    data class ShareOptionItem(
        val shareMedia: SHARE_MEDIA,
        @DrawableRes val icon: Int,
        val title: String
    )

}
