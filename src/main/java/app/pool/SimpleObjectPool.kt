/*
 * Holds up to a fixed number of reusable instances in an array used as a stack. Release pushes
 * onto the top, and acquire pops the most recently released instance. Nothing here locks.
 */
package app.pool

import androidx.core.util.Pools.Pool

open class SimpleObjectPool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    private fun containsInstance(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) return true
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // Matches by identity over the filled slots only, so releasing the same object twice
        // throws.
        if (containsInstance(instance)) throw IllegalStateException("Already in the pool!")
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not kept and false is returned.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance: T?
            instance = items[lastPooledIndex] as T
            // Clearing the slot stops the pool from holding a reference to the object it hands
            // out.
            items[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }
}
