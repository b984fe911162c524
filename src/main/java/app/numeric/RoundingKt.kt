@file:JvmMultifileClass
@file:JvmName("Rounding")

package app.numeric

/**
 * Returns the closest [Int] to the given [Double] value.
 * @throws IllegalArgumentException if this values is NaN.
 */
 public inline fun Double.roundToInt(): Int {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")

    // Out-of-range values and infinities clamp, e.g. 3e9 gives Int.MAX_VALUE. Halves round up, so
    // -2.5 gives -2.
    return if (this > Int.MAX_VALUE) Int.MAX_VALUE
    else if (this < Int.MIN_VALUE) Int.MIN_VALUE
    else Math.round(this).toInt()
}
 inline fun Double.roundToLong(): Long {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")

    return Math.round(this)
}
