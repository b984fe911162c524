/*
 * Serves an annotation list that is computed on first use through a StorageManager lazy value.
 */
package app.reflect.annotations

import app.storage.LazyValue
import app.storage.StorageManager
import app.storage.getValue
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * Annotations computed lazily through the storage manager.
 */
open class AnnotationList(storageManager: StorageManager, compute: () -> List<AnnotationDescriptor>)
    : Annotations {
    /**
     * isEmpty and iterator both read the list through the delegate below and never call compute
     * directly.
     */
    private val annotationsValue: LazyValue<List<AnnotationDescriptor>> = storageManager.createLazyValue(compute)
    private val annotations: List<AnnotationDescriptor> by annotationsValue

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator() = annotations.iterator()
}
