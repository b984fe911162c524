/*
 * Immutable 128-bit identifier held as two Longs and created only through the companion, since the
 * constructor is private. Ordering, equality and hashing use both halves, and toString gives the
 * dashed 36-character hex form.
 */
package uuid

import java.io.Serializable

public class Uuid private constructor(
    private val mostSignificantBits: Long,
    private val leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {

    /**
     * Halves are compared as unsigned values, high half first, so 0x8000… sorts after 0x7FFF….
     */
    override fun compareTo(other: Uuid): Int {
        if (this.mostSignificantBits != other.mostSignificantBits) {
            return this.mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
        }
        return this.leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    fun toCanonicalString(): String {
        // Byte ranges 0-4, 4-6 and 6-8 of the high half and 0-2 and 2-8 of the low half give hex
        // runs of 8, 4, 4, 4 and 12 characters, with dashes at 8, 13, 18 and 23.
        val bytes = ByteArray(36)
        mostSignificantBits.writeLongHex(bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        mostSignificantBits.writeLongHex(bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        mostSignificantBits.writeLongHex(bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        leastSignificantBits.writeLongHex(bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        leastSignificantBits.writeLongHex(bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is Uuid && this.mostSignificantBits == other.mostSignificantBits && this.leastSignificantBits == other.leastSignificantBits

    override fun hashCode(): Int =
        (mostSignificantBits xor leastSignificantBits).hashCode()

    override fun toString(): String =
        toCanonicalString()

    companion object {
        val nil = Uuid(0L, 0L)

        // Zero halves return the shared nil instance rather than a new object.
        fun fromLongs(mostSignificantBits: Long, leastSignificantBits: Long): Uuid =
            if (mostSignificantBits == 0L && leastSignificantBits == 0L) nil
            else Uuid(mostSignificantBits, leastSignificantBits)

        // Only lengths 36 and 32 are accepted, and the error message quotes at most 64 characters
        // of the input.
        fun parse(uuidString: String): Uuid = when (uuidString.length) {
            36 -> fromHexDash(uuidString)
            32 -> fromHex(uuidString)
            else -> throw IllegalArgumentException(
                "Expected either a 36-char string in the standard hex-and-dash UUID format " +
                    "or a 32-char hexadecimal string, but was " +
                    "\"${uuidString.truncateForErrorMessage(64)}\" of length ${uuidString.length}"
            )
        }
    }
}
