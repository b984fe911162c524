/*
 * Runs acquire and release under one private lock, so concurrent callers never interleave changes
 * to size and slots.
 */
package app.pool

open class SynchronizedObjectPool<T : Any>(maxPoolSize: Int): SimpleObjectPool<T>(maxPoolSize){
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
