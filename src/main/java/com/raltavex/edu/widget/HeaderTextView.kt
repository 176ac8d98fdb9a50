/*
 * Shows a label of title, separator and content, filled from styled XML attributes at inflation.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.raltavex.edu.R

class HeaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var title: String = ""
    var content: String = ""
        set(value) {
            field = value
            // The text is rebuilt only here, so title must be set before content for a new title
            // to appear.
            text = "$title：$field"
        }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderTextView)
        title = typedArray.getString(R.styleable.HeaderTextView_header_title) ?: ""
        // A missing attribute becomes an empty string, and this assignment runs the setter that
        // produces the first text.
        content = typedArray.getString(R.styleable.HeaderTextView_header_content) ?: ""
        typedArray.recycle()

    }


}
