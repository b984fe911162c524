/*
 * Internal one-line bridges from Uuid to formatBytesInto, hexToUuid and hexDashToUuid for hex
 * formatting and parsing.
 */
package uuid

internal fun Long.writeLongHex(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
    formatBytesInto(dst, dstOffset, startIndex, endIndex)
}

internal fun fromHex(hexString: String): Uuid =
    hexToUuid(hexString)

internal fun fromHexDash(hexDashString: String): Uuid =
    hexDashToUuid(hexDashString)
