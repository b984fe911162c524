// Stand-in for the Marketing Cloud SDK's push view style (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

object Style {
    /** Keeps the style's JSON values as given. */
    class StyleImpl(val values: JSONObject) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(values.toString())
        }

        override fun equals(other: Any?): Boolean = other is StyleImpl && other.values.toString() == values.toString()

        override fun hashCode(): Int = values.toString().hashCode()

        override fun toString(): String = "Style($values)"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StyleImpl> {
                override fun createFromParcel(parcel: Parcel): StyleImpl = StyleImpl(JSONObject(parcel.readString()!!))

                override fun newArray(size: Int): Array<StyleImpl?> = arrayOfNulls(size)
            }
        }
    }

    fun fromJson(json: JSONObject): StyleImpl = StyleImpl(JSONObject(json.toString()))

    fun toJson(style: StyleImpl): JSONObject = JSONObject(style.values.toString())
}
