package app.viewmodel2

import kotlinx.coroutines.CoroutineScope

/**
 * CloseableRegistry registers [AutoCloseable] instances to be closed when the registry itself is closed.
 */
class CloseableRegistry {
    private val lock: SynchronizedObject = SynchronizedObject()
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    // if true, no more closeables can be added, and any closeables passed into
    // addCloseable() are closed directly.
    @Volatile
    private var closed = false

    constructor()
    /**
     * Creates a new CloseableRegistry and registers one AutoCloseable instance.
     *
     * @param viewModelScope The coroutine scope to be managed.
     */
    constructor(viewModelScope: CoroutineScope) {
        // A fixed key lets getCloseable return the scope later, and a later put with this key
        // closes it.
        putCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope.toCloseableScope())
    }

    /**
     * Creates a new CloseableRegistry and registers multiple AutoCloseable instances.
     *
     * @param closeables The AutoCloseable instances to be registered.
     */
    constructor(vararg closeables: AutoCloseable) {
        // Kept in insertion order; passing the same instance twice stores it once.
        this.closeables.addAll(closeables)
    }

    /**
     * Creates a new CloseableRegistry with a coroutine scope and multiple AutoCloseable instances.
     *
     * @param viewModelScope The coroutine scope to be managed.
     * @param closeables The AutoCloseable instances to be registered.
     */
    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        putCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope.toCloseableScope())
        this.closeables.addAll(closeables)
    }

    /**
     * Closes the given AutoCloseable instance, if any, wrapping exceptions.
     *
     * @param closeable The AutoCloseable to be closed, or null.
     * @throws RuntimeException if an error occurs during closing.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                closeResource(closeable)
            } catch (e: Exception) {
                // Any exception from close is rethrown wrapped in RuntimeException; in closeAll
                // this ends the loop and skips the closeables after it.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Registers an AutoCloseable instance to be closed when the registry is closed.
     * If the registry is already closed, the instance is closed immediately.
     *
     * @param closeable The AutoCloseable to register.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    /**
     * Registers an AutoCloseable instance with a key.
     * If an instance with the same key already exists, the existing one is closed.
     * If the registry is already closed, the instance is closed immediately.
     *
     * @param key The key identifying the AutoCloseable.
     * @param closeable The AutoCloseable to register.
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        var oldCloseable: AutoCloseable? = null
        // The replaced closeable is closed after the lock is released, so its close code never
        // runs while holding the lock.
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        // Null when the key was new; closeQuietly skips null.
        closeQuietly(oldCloseable)
    }

    /**
     * Closes all registered AutoCloseable instances and clears the unkeyed ones.
     * If the registry is already closed, this method does nothing.
     */
    fun closeAll() {
        if (closed) return
        // Set before taking the lock, so adds that arrive from now on close their argument instead
        // of registering it.
        closed = true
        synchronized(lock) {
            // Keyed closeables close first, then unkeyed ones, each in insertion order.
            for (closeable in keyedCloseables.values) {
                closeQuietly(closeable)
            }
            for (closeable in this.closeables) {
                closeQuietly(closeable)
            }
            // Only the unkeyed set is cleared; keyed entries stay reachable through getCloseable.
            this.closeables.clear()
        }
    }

    /**
     * Retrieves a registered AutoCloseable by its key.
     *
     * @param key The key identifying the AutoCloseable.
     * @return The AutoCloseable instance, or null if no instance is registered under the given key.
     */
    fun <T : AutoCloseable?> getCloseable(key: String): T? {
        //noinspection unchecked
        synchronized(lock) { return keyedCloseables[key] as T? }
    }
}
