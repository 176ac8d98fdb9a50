package com.raltavex.edu.dialog.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common base of the app's bottom sheets. Subclasses inflate their own content in onCreateView
 * and name their own tag.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
