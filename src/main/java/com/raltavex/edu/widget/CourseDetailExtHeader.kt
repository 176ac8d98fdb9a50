/*
 * A header that inflates a layout with a title and a close button, configured from XML attributes
 * in init. The close button pops the back stack of fragmentManager.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FragmentUtils
import com.raltavex.edu.R
import com.raltavex.edu.databinding.CourseDetailExtHeaderBinding

class CourseDetailExtHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr){
    var viewBinding : CourseDetailExtHeaderBinding = CourseDetailExtHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Must be assigned by the owner; while it is null, close clicks do nothing.
     */
    var fragmentManager: FragmentManager? = null

    init {
        // The close button defaults to hidden.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CourseDetailExtHeader)
        val title = obtainStyledAttributes.getString(R.styleable.CourseDetailExtHeader_ext_header_title)
        val isCloseEnable = obtainStyledAttributes.getBoolean(R.styleable.CourseDetailExtHeader_close_enable, false)
        obtainStyledAttributes.recycle()
        if(isCloseEnable){
            showClose()
        } else{
            hideClose()
        }
        // The title is shown only when the attribute is present; otherwise it keeps its visibility
        // from the layout.
        title?.let {
            viewBinding.tvTitle.text = title
            viewBinding.tvTitle.visibility = VISIBLE
        }

        viewBinding.imgCloseCourseWare.setOnClickListener {
            fragmentManager?.let {
                // Pops the top entry of this manager's back stack.
                FragmentUtils.pop(it)
            }
        }
    }

    fun showClose(){
        viewBinding.imgCloseCourseWare.visibility = VISIBLE
    }
    fun hideClose(){
        viewBinding.imgCloseCourseWare.visibility = GONE
    }
}
