/*
 * A fixed pool of two background-priority threads whose queue is a PriorityBlockingQueue, so
 * waiting tasks are ordered by compareTo rather than arrival. submit wraps each ImageFetcher or
 * CacheCleaner in a FutureTask that also implements Comparable, which the priority queue needs to
 * order its elements.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint("UnknownNullness") public class ImageExecutorService extends ThreadPoolExecutor {

  private static final int THREAD_COUNT = 2;

  ImageExecutorService() {
    // Core and maximum sizes are equal and the queue is unbounded, so the pool stays at two
    // threads and extra tasks wait in the queue.
    super(THREAD_COUNT, THREAD_COUNT, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(),
       new ThreadFactory() {
          @Override public Thread newThread(Runnable r) {
            return new Thread(r) {
              @Override public void run() {
                // setThreadPriority without a thread id applies to the calling thread, so it must
                // run inside the new thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                super.run();
              }
            };
          }
        });
  }

  @Override public Future<?> submit(Runnable task) {
    final FutureTask<?> ft;

    // Only ImageFetcher and CacheCleaner may be submitted; any other Runnable fails the cast.
    if (task instanceof ImageFetcher) {
      ft = new ImageFutureTask((ImageFetcher) task);
    } else {
      ft = new CacheFutureTask((CacheCleaner) task);
    }
    execute(ft);
    return ft;
  }

  private static class ImageFutureTask extends FutureTask<ImageFetcher>
      implements Comparable<Runnable> {
    private final ImageFetcher fetcher;

    ImageFutureTask(ImageFetcher fetcher) {
      super(fetcher, null);
      this.fetcher = fetcher;
    }

    @Override public int compareTo(Runnable runnable) {
      // Example: this fetcher with ordinal 2 against one with ordinal 0 gives 0 - 2 = -2, so this
      // one is taken first. Tasks that are not image tasks compare as equal.
      if (!(runnable instanceof ImageFutureTask)) return 0;
      // Higher priority ordinals are taken from the queue first.
      return ((ImageFutureTask) runnable).fetcher.priority.ordinal() - fetcher.priority.ordinal();
    }
  }

  private static class CacheFutureTask extends FutureTask<CacheCleaner>
      implements Comparable<Runnable> {

    CacheFutureTask(CacheCleaner cleaner) {
      super(cleaner, null);
    }

    @Override public int compareTo(Runnable o) {
      // Always 0, so a cleaner has no order relative to the other queued tasks.
      return 0;
    }
  }
}
