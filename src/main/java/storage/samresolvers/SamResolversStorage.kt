/*
 * Holds a cache from ClassKey to nullable SamDescriptor, created by the given StorageManager,
 * alongside an untyped iterable of resolvers.
 */
package storage.samresolvers

import storage.CacheFunction
import storage.StorageManager
import storage.sam.SamDescriptor
import app.module.ClassKey

internal class SamResolversStorage(
        storageManager: StorageManager,
        private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {

    private val samCache: CacheFunction<ClassKey, SamDescriptor?>
            = storageManager.createCache()


}
