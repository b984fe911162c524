/*
 * Disk LRU cache for network response bodies, keyed by a SHA-256 hash of the URL and opened lazily
 * in cacheDir. get returns a stream for a stored entry or null. put copies a stream into an entry,
 * committing on success or aborting on a copy failure, and always closes the input.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.util.DiskLruCache;
import com.salesforce.marketingcloud.util.IoUtils;
import com.salesforce.marketingcloud.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class NetworkResponseCache {

    /**
     * Maximum size of the disk cache: 20 MiB.
     */
    private static final int DEFAULT_SIZE = 20 * 1024 * 1024;

    private final File cacheDir;
    private DiskLruCache diskCache;
    private final Object lock = new Object();

    NetworkResponseCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    private static String transformUrlForDiskCacheKey(String url) {
        return Utils.sha256(url);
    }

    /**
     * Opens the cache at most once under the lock, with app version 0 and one value per entry;
     * every public method calls this first.
     */
    private void openIfClosed() throws IOException {
        synchronized (lock) {
            if (diskCache == null) {
                diskCache = DiskLruCache.open(cacheDir, 0, 1, DEFAULT_SIZE);
                lock.notifyAll();
            }
        }
    }

    void flush() throws IOException {
        openIfClosed();
        diskCache.flush();
    }

    InputStream get(String url) throws IOException {
        openIfClosed();
        // The URL is hashed rather than used directly, so every key has the same form whatever
        // characters the URL contains.
        final String diskKey = transformUrlForDiskCacheKey(url);
        synchronized (lock) {
            final DiskLruCache.Snapshot snapshot = diskCache.get(diskKey);
            return snapshot != null ? snapshot.getInputStream(0) : null;
        }
    }

    void put(String url, InputStream is) throws IOException {
        openIfClosed();
        final String diskKey = transformUrlForDiskCacheKey(url);
        synchronized (lock) {
            final DiskLruCache.Editor editor = diskCache.edit(diskKey);
            // Aborting on a copy failure leaves no partial entry; the finally block closes the
            // input stream whether the copy succeeds or fails.
            try {
                try {
                    IoUtils.copy(is, editor.newOutputStream(0));
                } catch (IOException e) {
                    editor.abort();
                    throw e;
                }
                editor.commit();
            } finally {
                IoUtils.closeQuietly(is);
            }
        }
    }

    void remove(String url) throws IOException {
        openIfClosed();
        diskCache.remove(transformUrlForDiskCacheKey(url));
    }

}
