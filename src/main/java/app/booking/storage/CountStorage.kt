/*
 * Reads and writes one integer count in the given Cache under a fixed key; both calls may throw
 * SessionException.
 */
package app.booking.storage

import app.cache.Cache
import app.net.exception.SessionException

class CountStorage(
    private val countDataStore: Cache
) {
    @Throws(SessionException::class)
    fun getCount(): Int? {
        return countDataStore.get(STORAGE_LOCATION_KEY, Int::class.java) as Int?
    }

    @Throws(SessionException::class)
    fun setCount(count: Int) {
        countDataStore.put(STORAGE_LOCATION_KEY, count)
    }

    companion object {
        /**
         * Getter and setter share this key, so the count read is the last one written.
         */
        private const val STORAGE_LOCATION_KEY = "count_location_key"
    }
}
