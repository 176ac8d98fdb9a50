/*
 * Inflates a progress layout and fills its bar and percentage label from a Record's user and total
 * durations; a null record leaves the view unchanged.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltavex.edu.data.model.coursedetail.Record
import com.raltavex.edu.databinding.WidgetLearnProgressBinding
import java.text.DecimalFormat

class LearnProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val viewBinding: WidgetLearnProgressBinding =
        WidgetLearnProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProgress(record: Record?) {
        record?.apply {
            try {
                // A zero total is replaced by 100 so the division has a nonzero divisor:
                // userDuration 30 then shows 30.00%.
                val totalDuration = if (totalDuration == 0) 100 else totalDuration
                viewBinding.progressBar.setMaxValue(totalDuration)
                viewBinding.progressBar.setProgress(userDuration)
                // The pattern multiplies by 100 and keeps two decimals: 45 of 180 gives 0.25,
                // shown as 25.00%.
                viewBinding.tvProgressPercent.text =
                    DecimalFormat("0.00%").format(userDuration.toFloat() / totalDuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
