// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces), written from this
// app's callers (AddressJsonDataCover, AddressPickerBean): an item that gives the text a picker
// wheel shows for it.
package com.contrarywind.interfaces

interface IPickerViewData {
    fun getPickerViewText(): String
}
