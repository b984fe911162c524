/*
 * Serializes a UByteArray as a collection of inline byte elements on top of
 * kotlinx.serialization's PrimitiveArraySerializer. Decoding appends each element to a
 * UByteArrayBuilder after converting its signed byte to UByte, and encoding writes each element as
 * its signed byte.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PrimitiveArraySerializer
import kotlinx.serialization.internal.UByteArrayBuilder

internal object UIntArraySerializer : KSerializer<UByteArray>,
    PrimitiveArraySerializer<UByte, UByteArray, UByteArrayBuilder>(UByte.serializer()) {

    override fun UByteArray.collectionSize(): Int = size
    override fun empty(): UByteArray = UByteArray(0)
    override fun UByteArray.toBuilder(): UByteArrayBuilder = UByteArrayBuilder(this)
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }

    /**
     * Only the first size elements are written, with size passed in by the base serializer rather
     * than read from content.
     */
    override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
        }
    }
}
