/*
 * Routes image work through one background HandlerThread. The public dispatch methods post
 * messages, and DispatchHandler runs the matching perform method on that thread, which is where
 * fetcherMap is read and written. A submit whose key already has an ImageFetcher joins it;
 * otherwise a new fetcher goes to the ExecutorService. Finished or failed fetchers leave the map,
 * bitmaps may be cached in memory, and the fetcher is forwarded to the main-thread handler. Cache
 * cleanses take the same route with CacheCleaner.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;
import com.salesforce.marketingcloud.media.Request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.salesforce.marketingcloud.MCLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@SuppressLint("UnknownNullness") public class Dispatcher {

  private static final String TAG = MCLogger.createTag("Dispatcher");

  /**
   * Message codes for the dispatcher thread; FETCHER_COMPLETE and CLEANER_COMPLETE are reused as
   * the codes sent on to mainThreadHandler.
   */
  static final int REQUEST_SUBMIT = 1;
  static final int FETCHER_COMPLETE = 2;
  static final int FETCHER_DECODE_FAILED = 3;
  static final int CACHE_CLEANSE = 4;
  static final int CLEANER_COMPLETE = 5;
  static final int REQUEST_CANCEL = 6;

  final Handler mainThreadHandler;
  final DispatcherThread dispatcherThread = new DispatcherThread();
  final Handler handler;
  final BitmapMemoryLruCache memoryCache;
  final Context context;
  final ExecutorService service;
  final Map<String, ImageFetcher> fetcherMap;

  Dispatcher(
      Context context,
      ExecutorService service,
      Handler mainThreadHandler,
      BitmapMemoryLruCache memoryCache) {
    // The thread must be started before getLooper is called, since HandlerThread.getLooper returns
    // null for a thread that is not alive.
    dispatcherThread.start();

    this.context = context;
    this.service = service;
    // Maps each request key to its single in-flight ImageFetcher.
    this.fetcherMap = new LinkedHashMap<>();
    this.handler = new DispatchHandler(dispatcherThread.getLooper(), this);
    this.mainThreadHandler = mainThreadHandler;
    this.memoryCache = memoryCache;
  }

  private void deliver(ImageFetcher imageFetcher) {
    // Cancelled fetchers are dropped without any message to the main thread.
    if (imageFetcher.isCancelled()) {
      return;
    }
    final RequestHandler.Result result = imageFetcher.getResult();
    if (result != null && result.hasBitmap()) {
      // prepareToDraw runs here on the dispatcher thread, before the bitmap is handed to the main
      // thread.
      result.getBitmap().prepareToDraw();
    }
    mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(FETCHER_COMPLETE, imageFetcher));
  }

  public void dispatchCacheCleanse(CacheAction action) {
    handler.sendMessage(handler.obtainMessage(CACHE_CLEANSE, action));
  }

  public void dispatchCancel(Action action) {
    handler.sendMessage(handler.obtainMessage(REQUEST_CANCEL, action));
  }

  public void dispatchComplete(ImageFetcher imageFetcher) {
    handler.sendMessage(handler.obtainMessage(FETCHER_COMPLETE, imageFetcher));
  }

  public void dispatchFailed(ImageFetcher imageFetcher) {
    handler.sendMessage(handler.obtainMessage(FETCHER_DECODE_FAILED, imageFetcher));
  }

  public void dispatchSubmit(Action action) {
    handler.sendMessage(handler.obtainMessage(REQUEST_SUBMIT, action));
  }

  void performCacheCleanse(CacheAction cacheAction) {
    // After shutdown the request is logged and dropped, because submitting to a shut-down executor
    // is rejected with an exception.
    if (service.isShutdown()) {
      MCLogger.d(TAG, "ExecutorService is shutdown.  Ignoring request.");
      return;
    }
    CacheCleaner cleaner = new CacheCleaner(this, cacheAction);
    service.submit(cleaner);
  }

  void performCancel(Action action) {
    final String key = action.getKey();
    final ImageFetcher fetcher = fetcherMap.get(key);
    if (fetcher != null) {
      // The map entry is removed only when cancel() returns true; otherwise later submits with
      // this key still join the fetcher.
      fetcher.detach(action);
      if (fetcher.cancel()) {
        fetcherMap.remove(key);
      }
    }
  }

  void performComplete(ImageFetcher imageFetcher) {
    // Only bitmap results are cached, and only when the storage policy allows memory; drawable
    // results skip the cache.
    if (Request.StoragePolicy.shouldStoreInMemory(imageFetcher.data.storagePolicy)) {
      RequestHandler.Result result = imageFetcher.result;
      if (result.hasBitmap()) {
        memoryCache.set(imageFetcher.getKey(), result.getBitmap());
      }
    }
    // Removing the entry before delivery means a later submit with the same key starts a new
    // fetcher instead of joining this finished one.
    fetcherMap.remove(imageFetcher.getKey());
    deliver(imageFetcher);
  }

  void performError(ImageFetcher imageFetcher) {
    fetcherMap.remove(imageFetcher.getKey());
    deliver(imageFetcher);
  }

  void performSubmit(Action action) {

    // Example: two actions with key "k" arrive. The first creates and maps a fetcher, and the
    // second finds it and is attached, so one fetch serves both.
    ImageFetcher imageFetcher = fetcherMap.get(action.getKey());
    if (imageFetcher != null) {
      imageFetcher.attach(action);
      return;
    }

    if (service.isShutdown()) {
      MCLogger.d(TAG, "ExecutorService is shutdown.  Ignoring request.");
      return;
    }

    ImageFetcher fetcher =
        ImageFetcher.forRequest(action.getImageHandler(), this, memoryCache, action);
    fetcher.future = service.submit(fetcher);
    fetcherMap.put(action.getKey(), fetcher);
  }

  public void dispatchComplete(CacheCleaner cacheCleaner) {
    handler.sendMessage(handler.obtainMessage(CLEANER_COMPLETE, cacheCleaner));
  }

  void performComplete(CacheCleaner cacheCleaner) {
    // Cleaner completion takes two hops: from the worker to the dispatcher thread, then on to the
    // main thread.
    mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(CLEANER_COMPLETE, cacheCleaner));
  }

  static class DispatcherThread extends HandlerThread {
    public DispatcherThread() {
      // A named thread at background priority, so dispatching does not compete with UI work.
      super("mcsdk_image_thread", Process.THREAD_PRIORITY_BACKGROUND);
    }
  }

  private static class DispatchHandler extends Handler {
    private final Dispatcher dispatcher;

    DispatchHandler(Looper looper, Dispatcher dispatcher) {
      super(looper);
      this.dispatcher = dispatcher;
    }

    @Override public void handleMessage(final Message msg) {
      // Messages with any other code are ignored.
      switch (msg.what) {
        case REQUEST_SUBMIT: {
          Action action = (Action) msg.obj;
          dispatcher.performSubmit(action);
          break;
        }
        case FETCHER_COMPLETE: {
          ImageFetcher imageFetcher = (ImageFetcher) msg.obj;
          dispatcher.performComplete(imageFetcher);
          break;
        }
        case FETCHER_DECODE_FAILED: {
          ImageFetcher imageFetcher = (ImageFetcher) msg.obj;
          dispatcher.performError(imageFetcher);
          break;
        }
        case REQUEST_CANCEL: {
          Action action = (Action) msg.obj;
          dispatcher.performCancel(action);
          break;
        }
        case CACHE_CLEANSE: {
          CacheAction action = (CacheAction) msg.obj;
          dispatcher.performCacheCleanse(action);
          break;
        }
        case CLEANER_COMPLETE: {
          CacheCleaner cleaner = (CacheCleaner) msg.obj;
          dispatcher.performComplete(cleaner);
          break;
        }
      }
    }
  }
}
