/*
 * A bottom sheet offering cancel, camera and photo choices. Its view is inflated in onCreateView
 * and the click listeners are wired in onViewCreated. All three options only dismiss the sheet,
 * and the shown code sends no result back.
 */
package com.raltavex.edu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltavex.edu.databinding.UserChooseAvtarDialogBinding
import com.raltavex.edu.dialog.base.BaseBottomSheetDialogFragment

class ChooseAvatarSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: UserChooseAvtarDialogBinding
    /**
     * Holds the class's simple name, "ChooseAvatarSheetDialog".
     */
    val mTag: String = this::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = UserChooseAvtarDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            tvChooseCamera.setOnClickListener {
                dismiss()
            }

            tvChoosePhoto.setOnClickListener {
                dismiss()
            }
        }
    }
}
