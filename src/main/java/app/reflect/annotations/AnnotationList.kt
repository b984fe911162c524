package app.reflect.annotations

import app.storage.LazyValue
import app.storage.StorageManager
import app.storage.getValue
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2

/**
 * Annotations computed lazily through the storage manager.
 */
open class AnnotationList(storageManager: StorageManager, compute: () -> List<c_2>)
    : g_2 {
    /**
     * compute is not called here; the list is produced through the lazy value on first use by
     * isEmpty or iterator.
     */
    private val annotationsValue: LazyValue<List<c_2>> = storageManager.createLazyValue(compute)
    private val annotations: List<c_2> by annotationsValue

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator() = annotations.iterator()
}
