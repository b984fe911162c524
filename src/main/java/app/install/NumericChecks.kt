/*
 * Reports whether the whole string is an optional minus sign, digits and an optional fraction, so
 * "-12.5" matches but "1." does not.
 */
package app.install

fun String.isNumeric(): Boolean {
    val regex = "-?[0-9]+(\\.[0-9]+)?".toRegex()
    return regex.matches(this)
}
