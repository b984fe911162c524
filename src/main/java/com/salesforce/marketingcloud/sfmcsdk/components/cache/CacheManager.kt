package com.salesforce.marketingcloud.sfmcsdk.components.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import org.json.JSONObject

/**
 * Default implementation of [ImageCacheApi] that orchestrates a small in-memory LRU cache and a simple
 * disk cache, falling back to network download when an image is not present locally.
 *
 * This module does not assume any dependency injection framework. Instead, it requires a [NetworkManager]
 * instance to be provided by the caller.
 */
internal class CacheManager(
    private val context: Context,
    private val networkManager: NetworkManager,
    private val executors: SdkExecutors = SdkExecutors(),
    private val cacheDirName: String = DEFAULT_CACHE_DIR,
    private val diskCacheDir: File = resolveDiskCacheDir(context, cacheDirName),
) : ImageCacheApi, SFMCSdkComponent {

    companion object {
        private const val TAG = "CacheManager"
        private const val COMPONENT_NAME = TAG
        private const val DEFAULT_CACHE_DIR = "sfmcsdk_images"

        /**
         * 20 MiB, i.e. 20 × 1024 × 1024 = 20,971,520 bytes, checked against the summed length of
         * the cached files.
         */
        private const val DEFAULT_MAX_DISK_CACHE_BYTES: Long = 20L * 1024L * 1024L
        private fun resolveDiskCacheDir(context: Context, cacheDirName: String): File {
            val dir = File(context.cacheDir, cacheDirName)
            if (!dir.exists()) {
                val ok = dir.mkdirs()
                // A failure here is only logged. init() tries again and reports Failure if the
                // directory still cannot be created.
                if (!ok) SdkLogger.Unified.w(TAG) { "Failed to create cache directory: ${dir.absolutePath}" }
            }
            return dir
        }
    }

    /**
     * This is the only value the limit ever takes; nothing here reassigns it.
     */
    private val maxDiskCacheBytes: Long = DEFAULT_MAX_DISK_CACHE_BYTES

    
    /**
     * Memory cache with size sized based on the devices hardware capabilities
     */
    private val memoryCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(calculateMemoryCacheSize()) {
        // Returning byteCount makes the LruCache max size a byte budget rather than an entry
        // count. For example, a 1000×1000 ARGB_8888 bitmap counts as 4,000,000 bytes.
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount
        }
    }

    /**
     * Lock Object for thread safety
     */
    private val lock = Any()

    /**
     * Default [ImageCacheApi.CacheHitPolicy] For the cacheManager, Determines if
     * the download should look in memory cache, disk cache, or both.
     */
    override var defaultCacheHitPolicy: ImageCacheApi.CacheHitPolicy = ImageCacheApi.CacheHitPolicy.ALL
        set(value) {
            field = value
            SdkLogger.Unified.d(TAG) { "Set default cache policy to $value for '$cacheDirName'" }
        }

    /**
     * This function calculates the memory cache size based on the devices hardware capabilities
     * @return Int The size of the memory cache in bytes
     */
    private fun calculateMemoryCacheSize(): Int {

        // Gets the hardware capabilities for calculating the memory cache size of the device
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This flag is set when the manifest requests largeHeap, which makes largeMemoryClass the
        // relevant budget.
        val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0

        // Worked example: a memory class of 256 MB gives half of it, 128 MiB. The cap lowers that
        // to 64 MiB, and a low-RAM device then gets 32 MiB.
        val memoryClassMb = if (isLargeHeap) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }

        // 50% of the app's memory class in bytes
        val maxMemoryCacheBytes = (memoryClassMb * 1024L * 1024L / 2).toInt()

        // Cap at 64MB
        val cappedMemoryCache = minOf(maxMemoryCacheBytes, 64 * 1024 * 1024)

        // Halve the cache if the device is a Low RAM Device
        return if (activityManager.isLowRamDevice) {
            // The halving is applied after the 64 MiB cap, so a low-RAM device never exceeds 32
            // MiB.
            cappedMemoryCache / 2
        } else {
            cappedMemoryCache
        }
    }

    override fun init(): ComponentInitStatus {
        synchronized(lock) {
            return try {
                // This recreates the directory if it was removed after construction. Failure is
                // returned only when mkdirs also returns false.
                if (diskCacheDir.exists() || diskCacheDir.mkdirs()) {
                    SdkLogger.Unified.d(TAG) { "CacheManager initialized successfully for '$cacheDirName'" }
                    ComponentInitStatus.Success(COMPONENT_NAME)
                } else {
                    SdkLogger.Unified.w(TAG) { "Failed to create cache directory during init: ${diskCacheDir.absolutePath}" }
                    ComponentInitStatus.Failure(COMPONENT_NAME, "Failed to create cache directory")
                }
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "Failed to initialize CacheManager" }
                ComponentInitStatus.Failure(COMPONENT_NAME, e.message ?: "Unknown initialization error")
            }
        }
    }

    override fun componentName(): String = COMPONENT_NAME

    override fun componentState(): JSONObject {
        return try {
            val stateJson = JSONObject().apply {
                // Basic component info
                put("componentName", COMPONENT_NAME)
                put("cacheDirName", cacheDirName)
                put("defaultCacheHitPolicy", defaultCacheHitPolicy.name)

                // Memory cache statistics
                val memoryStats = JSONObject().apply {
                    put("maxSize", memoryCache.maxSize())
                    put("currentSize", memoryCache.size())
                    put("hitCount", memoryCache.hitCount())
                    put("missCount", memoryCache.missCount())
                    put("evictionCount", memoryCache.evictionCount())
                    put("putCount", memoryCache.putCount())
                    put("createCount", memoryCache.createCount())
                    // The guard avoids dividing by zero before any lookup has happened, so the hit
                    // rate reads 0.0 then.
                    val hitRate = if (memoryCache.hitCount() + memoryCache.missCount() > 0) {
                        memoryCache.hitCount().toDouble() / (memoryCache.hitCount() + memoryCache.missCount())
                    } else {
                        0.0
                    }
                    put("hitRate", hitRate)
                }
                put("memoryCache", memoryStats)

                // Disk cache statistics
                val diskStats = JSONObject().apply {
                    put("diskCacheDir", diskCacheDir.absolutePath)
                    put("diskCacheDirExists", diskCacheDir.exists())
                    put("maxDiskCacheBytes", maxDiskCacheBytes)

                    var diskFileCount = 0
                    var totalDiskSize = 0L

                    if (diskCacheDir.exists()) {
                        // Names containing ".tmp" are in-progress writes from saveBitmapToDisk.
                        // They are left out of both the count and the size.
                        val files = diskCacheDir.listFiles { f -> f.isFile && !f.name.contains(".tmp") }
                        if (files != null) {
                            diskFileCount = files.size
                            totalDiskSize = files.sumOf { it.length() }
                        }
                    }

                    put("fileCount", diskFileCount)
                    put("currentDiskCacheBytes", totalDiskSize)
                    // The guard keeps a zero limit from dividing by zero.
                    put("diskCacheUtilization", if (maxDiskCacheBytes > 0) totalDiskSize.toDouble() / maxDiskCacheBytes else 0.0)
                }
                put("diskCache", diskStats)

                // System info
                val systemInfo = JSONObject().apply {
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0

                    put("isLowRamDevice", activityManager.isLowRamDevice)
                    put("memoryClass", activityManager.memoryClass)
                    put("largeMemoryClass", activityManager.largeMemoryClass)
                    put("hasLargeHeapFlag", isLargeHeap)
                }
                put("systemInfo", systemInfo)

                // Executor states
                val executorInfo = JSONObject().apply {
                    put("diskIOExecutorShutdown", executors.diskIO.isShutdown)
                    put("diskIOExecutorTerminated", executors.diskIO.isTerminated)
                    put("networkIOExecutorShutdown", executors.networkIO.isShutdown)
                    put("networkIOExecutorTerminated", executors.networkIO.isTerminated)
                }
                put("executorInfo", executorInfo)

                // Timestamp
                put("timestamp", System.currentTimeMillis())
            }

            stateJson
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Failed to generate component state" }
            // This fallback still identifies the component, so a state dump never fails outright.
            JSONObject().apply {
                put("componentName", COMPONENT_NAME)
                put("error", e.message)
                put("timestamp", System.currentTimeMillis())
            }
        }
    }

    /**
     * Loads an image asynchronously from the cache or network.
     * - If found in memory, returns immediately through [ImageCacheApi.ImageCallback.onSuccess]
     * - If found on disk, loads, updates memory, and returns via callback
     * - If not found, downloads from the network, stores to disk (and memory per policy), and returns via callback
     * All callback invocations are posted to the main thread.
     *
     * @param imageUrl The image URL to load
     * @param callback Optional callback invoked on the main thread with the resulting [Bitmap] or error
     */
    override fun loadImage(imageUrl: String, callback: ImageCacheApi.ImageCallback?) {
        SdkLogger.Unified.d(TAG) { "loadImage called for URL: $imageUrl with policy: $defaultCacheHitPolicy" }

        // The whole lookup runs on diskIO, so loadImage returns before any cache or network work
        // is done.
        executors.diskIO.execute {
            try {
                // Evaluate cache in order depending on policy
                loadAsyncByPolicy(imageUrl, keyForUrl(imageUrl), this.defaultCacheHitPolicy, callback)
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "loadImage failed for $imageUrl" }
                // Errors reach the callback on the main thread, the same as successes. A null
                // callback silently drops the result.
                postToMain { callback?.onError(e) }
            }
        }
    }

    /**
     * Loads an image synchronously from the cache or network.
     * - If found in memory, returns immediately
     * - If found on disk, loads, updates memory, and returns
     * - If not found, downloads from the network, stores to disk (and memory per policy), and returns
     *
     * @param imageUrl The image URL to load
     * @return The loaded [Bitmap] or null if cannot be loaded
     */
    override fun loadImageSync(imageUrl: String): Bitmap? {
        SdkLogger.Unified.d(TAG) { "loadImageSync called for URL: $imageUrl with policy: $defaultCacheHitPolicy" }

        return try {
            // Any exception from the blocking helpers, including ExecutionException from
            // future.get(), becomes a null result here.
            loadSyncByPolicy(imageUrl, keyForUrl(imageUrl), defaultCacheHitPolicy)
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "loadImageSync failed for $imageUrl" }
            null
        }
    }

    /**
     * Clears cached images according to the provided [type].
     * - [ImageCacheApi.CacheType.MEMORY]: evicts the in-memory LruCache
     * - [ImageCacheApi.CacheType.DISK]: deletes files in the disk cache directory
     * - [ImageCacheApi.CacheType.ALL]: clears both
     */
    override fun clearCache(type: ImageCacheApi.CacheType) {
        SdkLogger.Unified.d(TAG) { "clearCache called with type: $type for '$cacheDirName'" }
        // Clearing is queued on diskIO, so it may finish after clearCache returns.
        executors.diskIO.execute {
            when (type) {
                ImageCacheApi.CacheType.MEMORY -> memoryCache.evictAll()
                ImageCacheApi.CacheType.DISK -> wipeDiskCache()
                ImageCacheApi.CacheType.ALL -> {
                    memoryCache.evictAll()
                    wipeDiskCache()
                }
            }
        }
    }

    /**
     * Returns a short description about the cache.
     * Placeholder implementation for now.
     */
    override fun getCacheInfo(): String {
        val info = "cache info for '$cacheDirName' - implementation not yet complete"
        SdkLogger.Unified.d(TAG) { "getCacheInfo called: $info" }
        return info
    }

    /**
     * Performs any required teardown for the module by clearing the caches.
     */
    override fun tearDown() {
        synchronized(lock) {
            try {
                SdkLogger.Unified.d(TAG) { "Tearing down CacheManager for '$cacheDirName'" }
                // Clear caches to release resources
                clearCache()
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "Error during CacheManager tearDown" }
            }
        }
    }

    // === Internals / Helpers ===

    /**
     * Derive a deterministic SHA-256 key for the image URL to use as both memory and disk cache key.
     */
    private fun keyForUrl(url: String): String = with(SFMCExtension) { url.sdkSha256() }

    /**
     * Safely post to main thread if Looper is available; otherwise log.
     */
    private fun postToMain(block: () -> Unit) {
        try {
            // getMainLooper can be null or throw outside a running Android environment. Both cases
            // are tolerated instead of propagated.
            val looper = Looper.getMainLooper()
            if (looper != null) {
                Handler(looper).post(block)
            } else {
                SdkLogger.Unified.d(TAG) { "Looper.getMainLooper() failed" }
            }
        } catch (_: Throwable) {
            // Ignore if no looper (e.g., non-android tests)
        }
    }

    /**
     * Runs a block on the given executor synchronously and returns the result.
     */
    private fun <T> runBlockingOn(executor: ExecutorService, block: () -> T): T {
        // future.get() blocks the caller until the executor runs the block. An exception thrown by
        // the block surfaces wrapped in ExecutionException.
        val future: Future<T> = executor.submit(Callable { block() })
        return future.get()
    }

    /**
     * Loads from disk the bitmap associated to the key.
     */
    private fun readBitmapFromDisk(key: String): Bitmap? {
        // The file name is the key itself, with no extension.
        val existingFile = File(diskCacheDir, key)
        return if (existingFile.exists()) {
            // decodeFile yields null for unreadable or undecodable content, which callers treat as
            // a miss.
            BitmapFactory.decodeFile(existingFile.absolutePath)
        } else null
    }

    /**
     * Saves the bitmap to the disk given a key
     */
    private fun saveBitmapToDisk(key: String, bitmap: Bitmap) {
        try {
            val finalFile = File(diskCacheDir, key)
            // Writing to a ".tmp" sibling and then renaming means a reader of the final name sees
            // either the old file or the complete new one.
            val tempFile = File(diskCacheDir, "$key.tmp")

            try {
                FileOutputStream(tempFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            } catch (e: FileNotFoundException) {
                // If temp file write failed due to missing parent dir, attempt to recreate and retry once
                SdkLogger.Unified.w(TAG) { "Cache directory missing, attempting to recreate: ${diskCacheDir.absolutePath}" }
                // This is a single retry after recreating the directory. If it fails again, the
                // outer catch logs it and nothing is stored.
                diskCacheDir.mkdirs()
                FileOutputStream(tempFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            }

            // If the rename fails, the final file is written in place, so a reader could see it
            // while it is only partly written.
            if (!tempFile.renameTo(finalFile)) {
                // Fallback: write directly to the final file
                FileOutputStream(finalFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                tempFile.delete()
            }

            // The limit is enforced after every save, so the directory can exceed the limit only
            // by the most recent file until this runs.
            enforceDiskCacheLimit()
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Failed to save bitmap to disk" }
        }
    }

    /**
    * Updates the cache with the given bitmap given a policy and a key
     * High level function to abstract logic for updating cache
    */
    private fun updateCache(policy:ImageCacheApi.CacheHitPolicy, key:String, bitmap: Bitmap)
    {
        // updateCache always dispatches to diskIO itself, so callers return before the bitmap is
        // stored.
        executors.diskIO.execute {
            try {
                when (policy) {
                    ImageCacheApi.CacheHitPolicy.MEMORY_ONLY -> {
                        memoryCache.put(key, bitmap)
                    }
                    ImageCacheApi.CacheHitPolicy.DISK_ONLY -> {
                        saveBitmapToDisk(key, bitmap)
                    }
                    ImageCacheApi.CacheHitPolicy.ALL -> {
                        memoryCache.put(key, bitmap)
                        saveBitmapToDisk(key, bitmap)
                    }
                    else -> {
                    }
                }
                SdkLogger.Unified.d(TAG) { "updateCache for $key with policy $policy completed successfully" }
            } catch (e: Throwable) {
                SdkLogger.Unified.e(TAG, e) { "updateCache failed" }
            }
        }
    }

    /**
     * Asynchronously load an image according to the provided policy.
     */
    private fun loadAsyncByPolicy(imageUrl: String, key: String, policy: ImageCacheApi.CacheHitPolicy, callback: ImageCacheApi.ImageCallback?) {
        when (policy) {
            // The download is stored per defaultCacheHitPolicy. If that is still NONE, updateCache
            // falls into its else branch and stores nothing.
            ImageCacheApi.CacheHitPolicy.NONE -> {
                // Always download, store per default policy
                fetchFromNetwork(imageUrl, key, defaultCacheHitPolicy, callback)
            }
            ImageCacheApi.CacheHitPolicy.MEMORY_ONLY -> {
                // Only memory
                val memHit = memoryCache.get(key)
                if (memHit != null) {
                    SdkLogger.Unified.d(TAG) { "loadImage success with MEMORY_ONLY policy for $imageUrl" }
                    postToMain { callback?.onSuccess(memHit) }
                } else {
                    // A memory miss under MEMORY_ONLY is reported as an error, with no disk or
                    // network fallback.
                    postToMain { callback?.onError(Exception("Cache miss with MEMORY_ONLY policy for $imageUrl")) }
                }
            }
            ImageCacheApi.CacheHitPolicy.DISK_ONLY -> {
                // Only disk
                val diskHit = readBitmapFromDisk(key)
                if (diskHit != null) {
                    // does not update memory
                    SdkLogger.Unified.d(TAG) { "loadImage success with DISK_ONLY policy for $imageUrl" }
                    postToMain { callback?.onSuccess(diskHit) }
                } else {
                    postToMain { callback?.onError(Exception("Cache miss with DISK_ONLY policy for $imageUrl")) }
                }
            }
            ImageCacheApi.CacheHitPolicy.ALL -> {
                // memory → disk → network
                val memoryHit = memoryCache.get(key)
                if (memoryHit != null) {
                    SdkLogger.Unified.d(TAG) { "loadImage success from MEMORY cache for $imageUrl" }
                    postToMain { callback?.onSuccess(memoryHit) }
                    // Returning here prevents a second callback from the disk or network path.
                    return
                }
                val diskHit = readBitmapFromDisk(key)
                if (diskHit != null) {
                    SdkLogger.Unified.d(TAG) { "loadImage success from DISK cache for $imageUrl" }
                    postToMain { callback?.onSuccess(diskHit) }
                    // The callback is posted before the memory update, which is queued
                    // asynchronously.
                    updateCache(ImageCacheApi.CacheHitPolicy.MEMORY_ONLY,key,diskHit)
                    return
                }
                // network
                fetchFromNetwork(imageUrl, key, defaultCacheHitPolicy, callback)
            }
        }
    }

    /**
     * Synchronously load an image according to the provided policy.
     */
    private fun loadSyncByPolicy(imageUrl: String, key: String, policy: ImageCacheApi.CacheHitPolicy): Bitmap? {
        return when (policy) {
            // Unlike the async NONE path, this never writes the result to either cache.
            ImageCacheApi.CacheHitPolicy.NONE -> {
                // Always download, without storing
                runBlockingOn(executors.networkIO) { fetchBitmapSync(imageUrl, key) }
            }
            ImageCacheApi.CacheHitPolicy.MEMORY_ONLY -> {
                // Only memory
                runBlockingOn(executors.diskIO) { memoryCache.get(key) }
            }
            ImageCacheApi.CacheHitPolicy.DISK_ONLY -> {
                // Only disk
                runBlockingOn(executors.diskIO) { readBitmapFromDisk(key) }
            }
            ImageCacheApi.CacheHitPolicy.ALL -> {
                // memory → disk → network (store to both)
                var memoryBitmap = runBlockingOn(executors.diskIO) { memoryCache.get(key) }
                if (memoryBitmap != null) return memoryBitmap

                val diskBitmap = runBlockingOn(executors.diskIO) { readBitmapFromDisk(key) }
                if (diskBitmap != null) {
                    memoryBitmap = diskBitmap
                    // The memory update is queued, so an immediate second call may read disk
                    // again.
                    updateCache(ImageCacheApi.CacheHitPolicy.MEMORY_ONLY,key,diskBitmap)
                }
                if (memoryBitmap == null) {
                    // Network fetch and persist following ALL
                    val bitmap = runBlockingOn(executors.networkIO) { fetchBitmapSync(imageUrl, key) }
                    if (bitmap != null) {
                        // A network result is always stored to both caches here, whatever the
                        // default policy is.
                        updateCache(ImageCacheApi.CacheHitPolicy.ALL,key,bitmap)
                    }
                    memoryBitmap = bitmap
                }
                memoryBitmap
            }
        }
    }

    /**
     * Enforces the disk cache size limit by removing older files (LRU by lastModified timestamp).
     */
    private fun enforceDiskCacheLimit() {
        try {
            if (!diskCacheDir.exists()) return
            // listFiles returns null on an I/O error. In that case nothing is evicted.
            val files = diskCacheDir.listFiles { f -> f.isFile && !f.name.contains(".tmp") } ?: return
            var total = files.sumOf { it.length() }
            if (total <= maxDiskCacheBytes) return
            // Oldest lastModified goes first. Reads never touch the files, so eviction follows
            // write time. Example: 22 MiB total with a 3 MiB oldest file leaves 19 MiB, and the
            // loop stops.
            files.sortBy { it.lastModified() }
            for (f in files) {
                if (total <= maxDiskCacheBytes) break
                val size = f.length()
                // A file that cannot be deleted is not subtracted, so the loop moves on to the
                // next one.
                val deleted = f.delete()
                if (deleted) {
                    total -= size
                }
            }
        } catch (t: Throwable) {
            SdkLogger.Unified.e(TAG,t) { "Failed to enforce disk cache limit" }
        }
    }

    /**
     * Downloads an image from the network, caches it according to [policyForUpdate], and
     * returns via callback.
     */
    private fun fetchFromNetwork(imageUrl: String, key: String, policyForUpdate: ImageCacheApi.CacheHitPolicy, callback: ImageCacheApi.ImageCallback?) {
        SdkLogger.Unified.d(TAG) { "loadImage attempt from network for $imageUrl" }
        executors.networkIO.execute {
            try {
                val downloaded = fetchBitmapSync(imageUrl, key)
                if (downloaded != null) {
                    SdkLogger.Unified.d(TAG) { "loadImage attempt from network for $imageUrl successful" }
                    postToMain { callback?.onSuccess(downloaded) }
                    // The caller gets the bitmap before it is cached. Storing it goes through
                    // diskIO twice, because updateCache queues again.
                    executors.diskIO.execute { updateCache(policyForUpdate, key, downloaded) }
                } else {
                    postToMain { callback?.onError(Exception("Failed to download/decode bitmap for $imageUrl")) }
                }
            } catch (t: Throwable) {
                // Any Throwable, including Errors, is wrapped so the callback always receives an
                // Exception.
                postToMain { callback?.onError(Exception(t)) }
            }
        }
    }

    /**
     * Synchronously downloads the image bitmap from the network.
     */
    private fun fetchBitmapSync(imageUrl: String, key: String): Bitmap? {
        return try {
            val request = Request.Builder()
                .method("GET")
                .url(imageUrl)
                .name(key)
                .build()
            val streamingResponse = networkManager.executeSyncStream(request)
            // use closes the response on every path. The return@use null results below become the
            // function's result.
            streamingResponse.use { response ->
                if (!response.response.isSuccessful) {
                    SdkLogger.Unified.w(TAG) { "Network request failed for $imageUrl: ${response.response.code} - ${response.response.message}" }
                    return@use null
                }
                val inputStream = response.stream() ?: return@use null
                inputStream.use { input ->
                    val bytes = input.readBytes()
                    if (bytes.isEmpty()) {
                        SdkLogger.Unified.w(TAG) { "inputStream data empty for $imageUrl" }
                        return@use null
                    }
                    ByteArrayInputStream(bytes).use { bytesStream ->
                        BitmapFactory.decodeStream(bytesStream)
                    }
                }
            }
        } catch (e: Exception) {
            SdkLogger.Unified.w(TAG, e) { "fetchBitmapSync failed for $imageUrl" }
            null
        }
    }

    /**
     * Deletes all files from the disk cache directory.
     */
    private fun wipeDiskCache() {
        try {
            if (diskCacheDir.exists()) {
                // Every regular file is deleted, including ".tmp" files that may be mid-write.
                // Subdirectories are left alone.
                diskCacheDir.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        } catch (t: Throwable) {
            SdkLogger.Unified.e(TAG,t) { "Failed to wipe disk cache" }
        }
    }
}
