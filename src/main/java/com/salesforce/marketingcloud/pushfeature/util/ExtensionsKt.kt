/*
 * Converts a Parcelable to a byte array and back through a pooled Parcel, which is recycled even
 * when writing or reading throws.
 */
package com.salesforce.marketingcloud.pushfeature.util

import android.os.Parcel
import android.os.Parcelable

fun Parcelable.pack(): ByteArray {
    val p = Parcel.obtain()
    try {
        writeToParcel(p, 0)
        return p.marshall()
    } finally {
        p.recycle()
    }
}

fun <T> ByteArray.unpack(creator: Parcelable.Creator<T>): T {
    val p = Parcel.obtain()
    try {
        p.unmarshall(this, 0, this.size)
        // Unmarshalling leaves the read position at the end of the data, so it is reset before the
        // creator reads.
        p.setDataPosition(0)
        return creator.createFromParcel(p)
    } finally {
        p.recycle()
    }
}
