/*
 * Encodes reference values as bare string ids instead of their contents. Serializing draws a new
 * id from the endpoint, passes it to the target if that target is a callback, records it as
 * exported and hands it to the holder's register call. Deserializing records the decoded id as
 * imported and wraps it, with the same endpoint, in a ResolvedReference.
 */
package app.reference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class PassByReferenceSerializer(
    private val endpoint: ReferenceEndpoint
) : KSerializer<ReferenceValue> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PassByReference", PrimitiveKind.STRING)

    // Writes only a fresh reference id; the value itself stays registered with the endpoint.
    override fun serialize(encoder: Encoder, value: ReferenceValue) {
        // Any value that is not a ReferenceHolder fails here with an exception before an id is
        // drawn.
        require(value is ReferenceHolder<*>)
        val reference = endpoint.newReferenceId()

        (value.target() as? ReferenceCallback)?.onReferenceAssigned(reference)
        endpoint.referenceRegistry().exportedReferences() += reference
        value.register(endpoint, reference)
        encoder.encodeString(reference)
    }


    override fun deserialize(decoder: Decoder): ReferenceValue {
        val reference = decoder.decodeString()
        endpoint.referenceRegistry().importedReferences() += reference
        return ResolvedReference(reference, endpoint)
    }
}
