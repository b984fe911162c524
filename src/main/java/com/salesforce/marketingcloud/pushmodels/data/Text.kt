/*
 * Models a push message's text element. It is built from the JSON keys "tx" and "s", written back
 * to JSON, and passed between components as a Parcelable. The parcel layout that writeToParcel
 * produces must match what CREATOR reads, field by field. JSON carries only the text and the
 * style, so actions are lost on a JSON round trip.
 */
package com.salesforce.marketingcloud.pushmodels.data

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.util.nullIfEmpty
import org.json.JSONException
import org.json.JSONObject

data class Text(
    val text: String,
    override val style: Style.StyleImpl? = null,
    override val actions: List<Action>? = emptyList()
) : Parcelable, PushView {

    override fun toString(): String = "Text(text=$text, style=$style, action=$actions)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A 0/1 flag comes before the style so the reader knows whether style data follows.
        if (style == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
        // Null actions write only 0, while an empty list writes 1 then 0, so the two stay
        // distinct; two actions write 1, 2, then both parcelables.
        if (actions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            actions.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    companion object {
        @Throws(MissingFieldException::class)
        fun parseJson(json: JSONObject): Text {
            // A missing or empty "tx" fails the parse; a missing "s" just leaves style null.
            val tx = json.optString("tx").nullIfEmpty() ?: throw MissingFieldException("tx")
            val style = json.optJSONObject("s")?.let { Style.fromJson(it) }
            return Text(tx, style)
        }

        @Throws(JSONException::class)
        fun toJson(text: Text): JSONObject = JSONObject().apply {
            put("tx", text.text)
            // A null style leaves out the "s" key, because put with a null value removes it.
            put("s", text.style?.let { Style.toJson(it) })
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                val text = parcel.readString()!!
                // Reads must follow the write order exactly, or every later field is misread.
                val style = parcel.readInt().let { if (it == 0) null else Style.StyleImpl.CREATOR.createFromParcel(parcel) }
                val actions = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Action?>(size).apply {
                        repeat(size) { add(parcel.readParcelable(Text::class.java.classLoader)) }
                    }
                } else null
                @Suppress("UNCHECKED_CAST")
                return Text(text, style, actions as List<Action>?)
            }

            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }
}
