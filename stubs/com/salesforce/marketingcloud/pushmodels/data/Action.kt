// Stand-in for the Marketing Cloud SDK's push view action (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels.data

import android.os.Parcel
import android.os.Parcelable

/** What tapping a push view does: [type] with an optional [value] (for example a url). */
data class Action(val type: String, val value: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action = Action(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }
}
