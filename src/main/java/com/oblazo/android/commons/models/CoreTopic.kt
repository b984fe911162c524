package com.oblazo.android.commons.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Core Topic
 *
 * Implementation model for Reusable implementation topics in Core model
 *
 * This class contains all the data of a specific topic
 *
 */
// region Model
open class CoreTopic() : Parcelable {

    // region Model Extra

    /**
     * The channel of the topic
     */
    var channel: Channel = Channel.PUSH

    /**
     * The topic code
     */
    var code: String? = null

    /**
     * The topic name
     */
    var name: String? = null

    /**
     * The field for topics are for private use
     */
    var visible = false

    /**
     * The subscribed field for topics means that the user has subscribed in the topic
     */
    var subscribed = false

    /**
     * The parentCode of the topic
     */
    var parentCode: String? = null

    // endregion

    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel's exact order: code, name, visible, subscribed,
        // parentCode, channel. Any mismatch shifts every later field.
        code = parcel.readString()
        name = parcel.readString()
        // Booleans travel as a single byte, 1 for true and 0 for false.
        visible = parcel.readByte() == 1.toByte()
        subscribed = parcel.readByte() == 1.toByte()
        parentCode = parcel.readString()
        channel = parcel.readValue(Channel::class.java.classLoader) as? Channel ?: Channel.PUSH
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeByte(if (visible) 1 else 0)
        parcel.writeByte(if (subscribed) 1 else 0)
        parcel.writeString(parentCode)
        parcel.writeValue(channel)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field called CREATOR, which naming the
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<CoreTopic> {
        override fun createFromParcel(parcel: Parcel): CoreTopic {
            return CoreTopic(parcel)
        }

        override fun newArray(size: Int): Array<CoreTopic?> {
            return arrayOfNulls(size)
        }

    }
    // endregion

}
