/*
 * Extends KSerializer with accessors for child serializers and type-parameter serializers; the
 * second returns the library's shared empty array unless overridden.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

public interface GeneratedSerializer<T> : KSerializer<T> {
    public fun childSerializers(): Array<KSerializer<*>>

    public fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
