/*
 * Builds the share sheet: onCreateView inflates the binding, then onViewCreated fills a
 * four-column grid through ShareOptionAdapter and sends each tapped option to ShareManager.share
 * before dismissing. The binding and adapter are lateinit, so they can only be read from
 * onViewCreated on.
 */
package com.zy.lib_umeng.share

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
import com.zy.lib_umeng.R
import com.zy.lib_umeng.databinding.ShareOptionDialogBinding
import com.zy.lib_umeng.share.entity.ShareContentEntity
import com.zy.lib_umeng.share.entity.ShareContentType

/**
 * Bottom sheet of share targets; picking one shares the given content with that platform and
 * closes the sheet. The content is not saved, so a sheet that the system recreates (rotation,
 * process restore) through the no-argument constructor has none and closes itself.
 */
class CommonShareDialog(
    private val shareContentType: ShareContentType? = null,
    private val shareContentEntity: ShareContentEntity? = null
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var viewBinding: ShareOptionDialogBinding

    private lateinit var shareOptionAdapter: ShareOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either value missing means there is nothing to share, so the sheet closes itself.
        if (shareContentType == null || shareContentEntity == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the library's share_dialog theme in place of the default bottom sheet style.
        return BottomSheetDialog(requireContext(), R.style.share_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ShareOptionDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the two options from getShareOptions, only the first two cells of one row are
        // filled.
        viewBinding.rlvShareOption.layoutManager = GridLayoutManager(viewBinding.rlvShareOption.context, 4)
        shareOptionAdapter = ShareOptionAdapter(getShareOptions())
        viewBinding.rlvShareOption.adapter = shareOptionAdapter
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        shareOptionAdapter.setItemClickListener {
            // Smart cast works because both are private vals; the nullable types make this check
            // needed even after the onCreate guard.
            if (shareContentType != null && shareContentEntity != null) {
                ShareManager.share(activity, it.shareMedia, shareContentType, shareContentEntity)
            }
            // Closes after every pick, whether or not content was shared.
            dismiss()
        }
    }

    /**
     * List order is display order; adding an item here offers another SHARE_MEDIA target with no
     * other change.
     */
    private fun getShareOptions(): List<ShareOptionItem> = mutableListOf<ShareOptionItem>().apply {
        add(ShareOptionItem(SHARE_MEDIA.WEIXIN, R.drawable.share_wx, "微信"))
        add(ShareOptionItem(SHARE_MEDIA.WEIXIN_CIRCLE, R.drawable.share_wx_circle, "朋友圈"))
    }


    /**
     * shareMedia is the platform passed to ShareManager.share; icon must be a drawable resource
     * id.
     */
    data class ShareOptionItem(val shareMedia: SHARE_MEDIA, @DrawableRes val icon: Int, val title: String)
}
