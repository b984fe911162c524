/*
 * In-memory LRU cache of bitmaps keyed by string, with capacity counted in bytes rather than
 * entries. The byte budget is fixed once at construction from the app's heap class. Each entry
 * stores its allocation size at insert time, and sizeOf reads that stored value.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import androidx.collection.LruCache;
import androidx.core.graphics.BitmapCompat;

@SuppressLint("UnknownNullness") public class BitmapMemoryLruCache {
  private final LruCache<String, BitmapAndSize> cache;

  BitmapMemoryLruCache(Context context) {
    this.cache = new LruCache<String, BitmapAndSize>(calculateMemoryCacheSize(context)) {
      // Returning bytes makes maxSize and eviction byte budgets, not entry counts.
      @Override protected int sizeOf(String key, BitmapAndSize bitmap) {
        return bitmap.byteCount;
      }
    };
  }

  private static int calculateMemoryCacheSize(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    // memoryClass is in megabytes. Example: 256 gives half, 128 MiB, capped to 64 MiB, then 32 MiB
    // on a low-RAM device; 48 gives 24 MiB, or 12 MiB. The long arithmetic keeps the product from
    // overflowing int before the cap.
    int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
    // Half of the available heap, capped at 64 MiB.
    int size = Math.min((int) (1024L * 1024L * (long) memoryClass / 2L), 64 * 1024 * 1024);
    return am.isLowRamDevice() ? size / 2 : size;
  }

  void clear() {
    cache.evictAll();
  }

  Bitmap get(String key) {
    BitmapAndSize value = cache.get(key);
    return null == value ? null : value.bitmap;
  }

  void set(String key, Bitmap bitmap) {
    // Null keys or bitmaps are ignored without error.
    if (key == null || bitmap == null) return;
    int size = BitmapCompat.getAllocationByteCount(bitmap);
    if (size > cache.maxSize()) { // would never fit
      // An older entry under the same key is dropped, so get does not return a stale bitmap for
      // it.
      cache.remove(key);
      return;
    }
    cache.put(key, new BitmapAndSize(bitmap, size));
  }

  static final class BitmapAndSize {
    BitmapAndSize(Bitmap bitmap, int byteCount) {
      this.bitmap = bitmap;
      this.byteCount = byteCount;
    }

    final Bitmap bitmap;
    final int byteCount;
  }
}
