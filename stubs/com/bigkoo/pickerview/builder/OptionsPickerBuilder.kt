// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder), written
// from this app's callers (AddressJsonDataCover): collects the picker's options (each setter returns
// the builder) and builds an OptionsPickerView with them.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener) {

    private val options = OptionsPickerView.Options(context, listener)

    fun setTitleText(text: String?): OptionsPickerBuilder {
        options.titleText = text ?: ""
        return this
    }

    /** The view group the picker is shown in; by default the activity's content view. */
    fun setDecorView(decorView: ViewGroup?): OptionsPickerBuilder {
        options.decorView = decorView
        return this
    }

    /** Colour of the lines around the selected row. */
    fun setDividerColor(dividerColor: Int): OptionsPickerBuilder {
        options.dividerColor = dividerColor
        return this
    }

    fun setTextColorCenter(textColorCenter: Int): OptionsPickerBuilder {
        options.textColorCenter = textColorCenter
        return this
    }

    /** Size in sp of the wheel items. */
    fun setContentTextSize(textSizeContent: Int): OptionsPickerBuilder {
        options.contentTextSize = textSizeContent
        return this
    }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)
}
