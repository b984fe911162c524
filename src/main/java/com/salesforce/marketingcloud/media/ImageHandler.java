/*
 * Coordinates image loading: it owns the memory cache, the disk cache of network responses, the
 * dispatcher and an ordered list of request handlers. Callers build requests through load and
 * submit Actions. submit tracks one action per target and cancels any earlier action for that
 * target before dispatching. A main-thread Handler receives finished fetchers and cache cleaners
 * and calls the matching complete method, which delivers results or errors to each attached action
 * that is not cancelled. purgeFromDisk dispatches disk-cache removals and reports through an
 * optional Callback.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.salesforce.marketingcloud.storage.MCStorage;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressLint("UnknownNullness")
public class ImageHandler {

    /**
     * LoadedFrom
     */
    public enum LoadedFrom {

        /**
         * Each source carries a colour in debugColor.
         */
        MEMORY(Color.GREEN),

        DISK(Color.BLUE),

        NETWORK(Color.RED);

        final int debugColor;

        LoadedFrom(int debugColor) {
            this.debugColor = debugColor;
        }

    }

    public enum Priority {
        NORMAL, HIGH,
    }

    /**
     * Bound to the main looper, so complete and every action and callback it reaches run on the UI
     * thread. Code 2 carries an ImageFetcher and code 5 a CacheCleaner; other codes are ignored.
     */
    static final Handler HANDLER = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                // Request complete.
                case 2:
                    ImageFetcher imageFetcher = (ImageFetcher) msg.obj;
                    imageFetcher.handler.complete(imageFetcher);
                    break;
                // Cache cleanse finished.
                case 5:
                    CacheCleaner cacheCleaner = (CacheCleaner) msg.obj;
                    cacheCleaner.handler.complete(cacheCleaner);
            }
        }
    };

    public ReferenceQueue referenceQueue;

    final Context context;
    final Dispatcher dispatcher;
    final BitmapMemoryLruCache memoryLruCache;
    final NetworkResponseCache networkCache;
    /**
     * Weak keys let a target that is garbage-collected drop its entry without an explicit cancel.
     */
    final Map<Object, Action> targetToAction;

    final Map<ImageView, DeferredRequestCreator> targetToDeferredRequestCreator;

    private final List<RequestHandler> requestHandlers;

    public ImageHandler(Context ctx,
                        Dispatcher dispatcher,
                        BitmapMemoryLruCache cache,
                        NetworkResponseCache networkCache) {
        this.context = ctx;
        this.dispatcher = dispatcher;
        this.memoryLruCache = cache;
        this.networkCache = networkCache;
        // Order matters: ImageFetcher.forRequest uses the first handler that accepts a request, so
        // the network handler is checked before the drawable handler.
        List<RequestHandler> builtInHandlers = new ArrayList<>(2);
        builtInHandlers.add(new NetworkRequestHandler(networkCache));
        builtInHandlers.add(new DrawableHandler(context));
        this.requestHandlers = Collections.unmodifiableList(builtInHandlers);
        targetToAction = new WeakHashMap<>();
        targetToDeferredRequestCreator = new WeakHashMap<>();
    }

    /**
     * Builds the caches and the dispatcher; the dispatcher receives the shared main-thread HANDLER
     * so it can post completions back.
     */
    public static ImageHandler create(Context context, MCStorage storage) {
        BitmapMemoryLruCache memoryLruCache = new BitmapMemoryLruCache(context);
        NetworkResponseCache networkCache = new NetworkResponseCache(storage.cacheDirForBu());
        Dispatcher dispatcher
                = new Dispatcher(context, new ImageExecutorService(), HANDLER, memoryLruCache);
        return new ImageHandler(context, dispatcher, memoryLruCache, networkCache);
    }

    /**
     * A cancelled action is skipped entirely. A non-null result takes precedence over the
     * exception, so an action gets either complete or error, never both.
     */
    private void deliverAction(Action action, RequestHandler.Result result, Exception e) {
        if (action.isCancelled()) {
            return;
        }
        targetToAction.remove(action.getTarget());
        if (result != null) {
            action.complete(result);
        } else {
            action.error(e);
        }
    }

    public BatchRequestHandler batchLoad(List<String> urls) {
        // The list is copied, so later changes to the caller's list do not affect the batch.
        return new BatchRequestHandler(this, new ArrayList<>(urls));
    }

    /**
     * @param target basically the component {@link android.view.View} to
     *               cancel image fetching procedure
     */
    void cancelExistingRequest(Object target) {
        // Called from any other thread, it returns without cancelling anything; the target maps
        // are changed only on the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        Action action = targetToAction.remove(target);
        if (action != null) {
            action.cancel();
            dispatcher.dispatchCancel(action);
        }
        if (target instanceof ImageView) {
            ImageView targetImageView = (ImageView) target;
            DeferredRequestCreator deferredRequestCreator
                    = targetToDeferredRequestCreator.remove(targetImageView);
            if (deferredRequestCreator != null) {
                deferredRequestCreator.cancel();
            }
        }
    }

    public Bitmap checkMemoryCache(String key) {
        return memoryLruCache.get(key);
    }

    /**
     * @param request completed request
     */
    public void complete(ImageFetcher request) {
        // Returns without delivering anything when every action has been detached. Otherwise the
        // primary action is delivered first, then each action in the list, all with the same
        // result or exception.
        Action attached = request.getAction();
        List<Action> attachedActions = request.getActions();
        boolean hasAttached = attachedActions != null && !attachedActions.isEmpty();
        if (attached == null && !hasAttached) {
            return;
        }
        Exception exception = request.getException();
        RequestHandler.Result result = request.getResult();
        if (attached != null) {
            deliverAction(attached, result, exception);
        }
        if (hasAttached) {
            for (int i = 0, n = attachedActions.size(); i < n; i++) {
                deliverAction(attachedActions.get(i), result, exception);
            }
        }
    }

    /**
     * @param imageView         imageView
     * @param deferredRequestor deferredRequestor
     */
    public void defer(ImageView imageView, DeferredRequestCreator deferredRequestor) {
        // Registering a second deferred creator for the same view first cancels the earlier
        // creator and any action submitted for that view.
        if (targetToDeferredRequestCreator.containsKey(imageView)) {
            cancelExistingRequest(imageView);
        }
        targetToDeferredRequestCreator.put(imageView, deferredRequestor);
    }

    List<RequestHandler> getRequestHandlers() {
        return requestHandlers;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(this, Uri.parse(url));
    }

    /**
     * Removes the cached responses for the given urls from disk.
     *
     * @param urls urls
     */
    public void purgeFromDisk(final Collection<String> urls) {
        purgeFromDisk(urls, null);
    }

    /**
     * @param action image-related action
     */
    public void submit(Action action) {
        Object target = action.getTarget();
        // Resubmitting the action already mapped to this target skips the cancel and the re-map
        // but is still dispatched.
        if (target != null && targetToAction.get(target) != action) {
            // This will also check we are on the main thread.
            cancelExistingRequest(target);
            targetToAction.put(target, action);
        }
        dispatcher.dispatchSubmit(action);
    }

    public void updateMemoryCache(String key, Bitmap value) {
        memoryLruCache.set(key, value);
    }

    public void purgeFromDisk(Collection<String> urls, final Callback callback) {
        // A null or empty collection dispatches nothing, and the callback is then never called.
        if (urls != null && !urls.isEmpty()) {
            CacheAction action
                    = new CacheAction(this,
                                      new ArrayList<>(urls),
                                      networkCache,
                                      callback
            );
            dispatcher.dispatchCacheCleanse(action);
        }
    }

    /**
     * The callback is optional; when present it receives onError if the cleaner recorded an
     * exception, and onSuccess otherwise.
     */
    public void complete(CacheCleaner cleaner) {
        Callback callback = cleaner.action.getCallback();
        if (callback != null) {
            if (cleaner.hasException()) {
                callback.onError(cleaner.getException());
            } else {
                callback.onSuccess();
            }
        }
    }

}
