// Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.helpdesk.model), written from this app's
// callers: the product card ("visitor track") a visitor sends into the chat. Parcelable, as it
// travels as an intent extra.
package com.hyphenate.helpdesk.model

import android.os.Parcel
import android.os.Parcelable

class VisitorTrack(
    var title: String = "",
    var price: String = "",
    var desc: String = "",
    var imageUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(desc)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisitorTrack> {
            override fun createFromParcel(source: Parcel): VisitorTrack = VisitorTrack(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<VisitorTrack?> = arrayOfNulls(size)
        }
    }
}
