// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
// written from this app's callers (AddressJsonDataCover): told the indexes picked on the three
// wheels (0 for a wheel with no items) and the view that confirmed them.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
