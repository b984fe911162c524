@file:JvmName("ContainerHelpers")

package app.collections

@JvmField
val EMPTY_INTS = IntArray(0)
@JvmField
val EMPTY_LONGS = LongArray(0)
@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/**
 * Returns the number of ints that fill the byte size chosen by [idealByteArraySize].
 */
fun idealIntArraySize(need: Int): Int {
    // Example: need 10 is 40 bytes, which rounds up to 52, so 13 ints.
    return idealByteArraySize(need * 4) / 4
}

/**
 * Returns the number of longs that fill the byte size chosen by [idealByteArraySize].
 */
fun idealLongArraySize(need: Int): Int {
    // Example: need 3 is 24 bytes, which rounds up to 52, so 6 longs.
    return idealByteArraySize(need * 8) / 8
}

/**
 * Returns the smallest `2^i - 12` (4 <= i <= 31) that is not less than [need],
 * or [need] itself when there is none.
 */
fun idealByteArraySize(need: Int): Int {
    // Example: need 30 passes 20 but fits 52, so 52 is returned.
    for (i in 4..31) {
        if (need <= (1 shl i) - 12) {
            return (1 shl i) - 12
        }
    }
    return need
}

fun equalObjects(a: Any?, b: Any?): Boolean {
    return a == b
}

/**
 * @return the same behavior of [.binarySearch]
 */
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // ushr binds looser than +, so this is (lo + hi) ushr 1. The unsigned shift keeps mid
        // non-negative even if the sum overflows.
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    // When the value is absent, the result is the inverted insertion point and is always negative.
    // Example: 5 in [1, 3, 7] gives -3.
    return lo.inv() // value not present
}

/**
 * @return the same behavior of [.binarySearch]
 */
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv() // value not present
}
