/*
 * Runs one image request on a worker thread for one or more actions that share a cache key.
 * forRequest picks the first registered request handler that accepts the request, or a fallback
 * that fails with HandlerNotFoundException. run names the thread and calls fetch, which checks the
 * memory cache, waits on the handler's callback, then resizes and decorates the bitmap. run then
 * stores the result or the exception and reports to the dispatcher through dispatchComplete or
 * dispatchFailed. attach, detach and cancel manage the attached actions and the priority;
 * ImageHandler later reads them through the getters on the main thread.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;
import com.salesforce.marketingcloud.media.Request;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.salesforce.marketingcloud.MCLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The goal of this class is to bridge the gap between user facing
 * {@link ImageHandler} and the low-level {@link RequestHandler} in a
 * concurrent environment.
 * <p>Tasks performed within an image request:
 * <ul><li>Check within memory cache</li>
 * <li>Load through the matching request handler</li>
 * <li>Perform transformations and/or decorations</li></ul></p>
 */

@SuppressLint("UnknownNullness")
public class ImageFetcher implements Runnable {

    /**
     * Name given back to the worker thread in run's finally block once each request ends.
     */
    private static final String IDLE_THREAD_PREFIX = "ImageHandler-Idle";

    private static final String THREAD_PREFIX = "ImageHandler-";

    /**
     * One builder per thread that always starts with the prefix, so updateThreadName only swaps
     * the suffix instead of building a new string each time.
     */
    private static final ThreadLocal<StringBuilder> NAME_BUILDER = new ThreadLocal<StringBuilder>() {
        @Override protected StringBuilder initialValue() {
            return new StringBuilder(THREAD_PREFIX);
        }
    };

    /**
     * Fallback that accepts any request and fails it through the callback, so forRequest always
     * returns a fetcher and the failure reaches the actions as an ordinary error.
     */
    private static final RequestHandler ERROR_HANDLER = new RequestHandler() {

        @Override public boolean canHandleRequest(Request data) {
            return true;
        }

        @Override public void load(ImageHandler handler,
                                   Request request,
                                   Callback callback) throws IOException {
            callback.onError(new HandlerNotFoundException(request));
        }

    };

    /**
     * Actions attached after the primary one; null until attach is called while the primary slot
     * is filled.
     */
    List<Action> actions;
    /**
     * Primary action; set to null by detach, and the next attach then fills it again.
     */
    Action action;
    /**
     * Set by run when fetch throws; stays null on success and on a load that returns no bitmap.
     */
    Exception exception;
    /**
     * Highest priority among attached actions, compared by ordinal so HIGH outranks NORMAL; it is
     * raised by attach and never lowered by detach.
     */
    ImageHandler.Priority priority;
    final String key;
    Request data;
    final ImageHandler handler;
    final Dispatcher dispatcher;
    final BitmapMemoryLruCache memoryCache;
    final RequestHandler requestHandler;
    /**
     * Null until run's call to fetch returns, and still null if fetch threw.
     */
    RequestHandler.Result result;
    /**
     * Null until assigned; while null, cancel returns false and isCancelled returns false.
     */
    Future<?> future;

    ImageFetcher(ImageHandler handler,
                 Dispatcher dispatcher,
                 BitmapMemoryLruCache cache,
                 Action action,
                 RequestHandler requestHandler) {
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.memoryCache = cache;
        this.action = action;
        this.key = action.getKey();
        this.data = action.getRequest();
        this.requestHandler = requestHandler;
        this.priority = action.getPriority();
    }

    /**
     * Draws the bitmap through a BitmapShader into a new ARGB_8888 bitmap of the same size,
     * clipped to a rounded rectangle when cornerRadius > 0, then strokes an optional border on
     * top. The input bitmap is recycled, so callers must use only the returned one.
     */
    static Bitmap decorateResult(Request data, Bitmap result) {
        int width = result.getWidth();
        int height = result.getHeight();
        float radius = data.cornerRadius;
        float thickness = data.borderWidth;
        RectF targetRect = new RectF(0f, 0f, width, height);
        RectF borderRect = new RectF(0f, 0f, width, height);
        Paint targetPaint = new Paint();
        Paint borderPaint = new Paint();
        Bitmap decorated = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(decorated);
        targetPaint.setAntiAlias(true);
        targetPaint.setShader(
                new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
                )
        );
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        if (thickness > 0) {
            borderPaint.setStrokeWidth(thickness);
            borderPaint.setColor(data.borderColor);
            // We place the border inside of the target area.
            float halfThickness = thickness / 2f;
            borderRect.inset(halfThickness, halfThickness);
            float flooredHalfThickness = (float) Math.floor(halfThickness);
            targetRect.inset(flooredHalfThickness, flooredHalfThickness);
        }
        if (radius > 0) {
            canvas.drawRoundRect(targetRect, radius, radius, targetPaint);
            if (thickness > 0) {
                canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
            }
        } else {
            canvas.drawRect(targetRect, targetPaint);
            if (thickness > 0) {
                canvas.drawRect(borderRect, borderPaint);
            }
        }
        if (result != decorated) {
            // Free up some space.
            result.recycle();
            result = decorated;
        }
        return result;
    }

    /**
     * Handlers are tried in list order and the first whose canHandleRequest returns true wins.
     * ImageHandler registers the network handler before the drawable handler, so reordering that
     * list changes which one serves a request.
     */
    static ImageFetcher forRequest(ImageHandler handler,
                                   Dispatcher dispatcher,
                                   BitmapMemoryLruCache cache,
                                   Action action) {
        Request request = action.getRequest();
        List<RequestHandler> requestHandlers = handler.getRequestHandlers();
        for (int i = 0, count = requestHandlers.size(); i < count; i++) {
            RequestHandler requestHandler = requestHandlers.get(i);
            if (requestHandler.canHandleRequest(request)) {
                return new ImageFetcher(handler, dispatcher, cache, action, requestHandler);
            }
        }
        return new ImageFetcher(handler, dispatcher, cache, action, ERROR_HANDLER);
    }

    /**
     * Works out a source crop rectangle and a scale matrix, then builds the result with filtering
     * on. A target dimension of 0 borrows the other axis's ratio, which keeps the aspect ratio.
     */
    static Bitmap transformResult(Request data, Bitmap result) {
        int inWidth = result.getWidth();
        int inHeight = result.getHeight();
        int drawX = 0;
        int drawY = 0;
        int drawWidth = inWidth;
        int drawHeight = inHeight;
        Matrix matrix = new Matrix();
        if (data.hasSize()) {
            int targetWidth = data.targetWidth;
            int targetHeight = data.targetHeight;
            // Centre crop: a 200x100 input and a 100x100 target give widthRatio 0.5 and
            // heightRatio 1.0. The else-if branch then sets newSize = ceil(200 * 0.5 / 1.0) = 100
            // and drawX = (200 - 100) / 2 = 50, with scaleX = 100 / 100 = 1 and scaleY = 1.0, so
            // the middle 100x100 is kept.
            if (data.centerCrop) {
                float widthRatio
                        = targetWidth != 0 ? (float) targetWidth / inWidth : (float) targetHeight / inHeight;
                float heightRatio
                        = targetHeight != 0 ? (float) targetHeight / inHeight : (float) targetWidth / inWidth;
                float scaleX, scaleY;
                if (widthRatio > heightRatio) {
                    int newSize = (int) Math.ceil(inHeight * (heightRatio / widthRatio));
                    drawY = (inHeight - newSize) / 2;
                    drawHeight = newSize;
                    scaleX = widthRatio;
                    scaleY = targetHeight / (float) drawHeight;
                } else if (widthRatio < heightRatio) {
                    int newSize = (int) Math.ceil(inWidth * (widthRatio / heightRatio));
                    drawX = (inWidth - newSize) / 2;
                    drawWidth = newSize;
                    scaleX = targetWidth / (float) drawWidth;
                    scaleY = heightRatio;
                } else {
                    scaleX = scaleY = heightRatio;
                }
                matrix.preScale(scaleX, scaleY);
            } else if (data.centerInside) {
                float widthRatio
                        = targetWidth != 0 ? (float) targetWidth / inWidth : (float) targetHeight / inHeight;
                float heightRatio
                        = targetHeight != 0 ? (float) targetHeight / inHeight : (float) targetWidth / inWidth;
                float scale = widthRatio < heightRatio ? widthRatio : heightRatio;
                matrix.preScale(scale, scale);
            } else if ((targetWidth != 0 || targetHeight != 0)
                    && (targetWidth != inWidth || targetHeight != inHeight)) {
                // If an explicit target size has been specified and they do not match the results bounds, pre-scale the existing matrix.
                float sx
                        = targetWidth != 0 ? (float) targetWidth / inWidth : (float) targetHeight / inHeight;
                float sy
                        = targetHeight != 0 ? (float) targetHeight / inHeight : (float) targetWidth / inWidth;
                matrix.preScale(sx, sy);
            }
        }
        // Bitmap.createBitmap can return the source itself when no crop or scale applies, which is
        // why the source is recycled only when a different instance comes back.
        Bitmap newResult = Bitmap.createBitmap(result, drawX, drawY, drawWidth, drawHeight, matrix, true);
        if (newResult != result) {
            // Recycle the original bitmap as it has been replaced.
            result.recycle();
            result = newResult;
        }
        return result;
    }

    /**
     * The thread name becomes the prefix followed by the request name; replacing from the prefix's
     * length to the end discards the previous request's suffix.
     */
    static void updateThreadName(Request data) {
        String name = data.getName();
        StringBuilder builder = NAME_BUILDER.get();
        builder.ensureCapacity(THREAD_PREFIX.length() + name.length());
        builder.replace(THREAD_PREFIX.length(), builder.length(), name);
        Thread.currentThread().setName(builder.toString());
    }

    /**
     * @param action similar request action
     */
    public void attach(Action action) {
        // An empty primary slot, for example after detach, is filled first; otherwise the action
        // joins the list and may raise the fetcher's priority.
        if (this.action == null) {
            this.action = action;
            return;
        }
        if (this.actions == null) {
            this.actions = new ArrayList<>();
        }
        this.actions.add(action);
        ImageHandler.Priority priority = action.getPriority();
        if (priority.ordinal() > this.priority.ordinal()) {
            this.priority = priority;
        }
    }

    /**
     * Attempts to cancel the pending fetch once no actions remain attached.
     *
     * @return {@code true} if there are no more actions in this fetcher and it
     *         was cancelled, otherwise {@code false}
     */
    boolean cancel() {
        // Succeeds only when both the primary slot and the list are empty. The future is cancelled
        // without interrupting, so a load already running goes on to the end.
        if (action != null) {
            return false;
        }
        if (actions != null && !actions.isEmpty()) {
            return false;
        }
        return future != null && future.cancel(false);
    }

    /**
     * Detaches the specified action from the {@link ImageFetcher}.
     *
     * @param action specific action
     */
    public void detach(Action action) {
        // The primary slot is matched by identity, while the list removal uses ArrayList.remove,
        // which matches by equals.
        if (this.action == action) {
            this.action = null;
        } else if (actions != null) {
            actions.remove(action);
        }
    }

    /**
     * Fetches and decorates a bitmap.
     *
     * @return Result of fetch operation.
     */
    RequestHandler.Result fetch() throws IOException {
        // The cache is read only when the request's storage policy allows it. A memory hit is
        // returned as-is, without transformation or decoration.
        if (Request.StoragePolicy.shouldReadFromMemory(data.storagePolicy)) {
            Bitmap cachedResult = memoryCache.get(key);
            if (cachedResult != null) {
                // Memory cache hit.
                return new RequestHandler.Result(cachedResult, ImageHandler.LoadedFrom.MEMORY);
            }
        }
        // The handler may call back on another thread. The latch blocks this worker until the
        // first callback arrives, and the atomic references pass the value across threads.
        final AtomicReference<RequestHandler.Result> resultReference = new AtomicReference<>();
        final AtomicReference<Throwable> exceptionReference = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            requestHandler.load(handler, data, new RequestHandler.Callback() {

                @Override public void onSuccess(RequestHandler.Result result) {
                    resultReference.set(result);
                    latch.countDown();
                }

                @Override public void onError(Throwable t) {
                    exceptionReference.set(t);
                    latch.countDown();
                }

            });
            latch.await();
        } catch (InterruptedException e) {
            // Interruption while waiting is rethrown as InterruptedIOException to fit the
            // IOException signature; run catches it and reports failure.
            throw new InterruptedIOException(e.getMessage());
        }
        Throwable t = exceptionReference.get();
        if (t != null) {
            // A handler error is wrapped unchecked; run catches it, stores it in exception and
            // calls dispatchFailed.
            throw new RuntimeException(t);
        }
        RequestHandler.Result result = resultReference.get();
        // Resizing runs before decoration so the corners and border are drawn at the final size;
        // the new result keeps the original LoadedFrom value.
        if (result.hasBitmap()) {
            Bitmap bitmap = result.getBitmap();
            if (data.needsTransformation()) {
                if (data.hasSize()) {
                    bitmap = transformResult(data, bitmap);
                }
                if (data.hasDecoration()) {
                    bitmap = decorateResult(data, bitmap);
                }
                return new RequestHandler.Result(bitmap, result.getLoadedFrom());
            }
        }
        return result;
    }

    /**
     * Read by ImageHandler.complete to deliver the result; may be null after detach.
     */
    public Action getAction() {
        return action;
    }

    public List<Action> getActions() {
        return actions;
    }

    public Request getData() {
        return data;
    }

    public Exception getException() {
        return exception;
    }

    public ImageHandler getHandler() {
        return handler;
    }

    public String getKey() {
        return key;
    }

    public RequestHandler.Result getResult() {
        return result;
    }

    /**
     * @return {@code true} if the fetcher has been cancelled.
     */
    boolean isCancelled() {
        return future != null && future.isCancelled();
    }

    /**
     * Success requires a bitmap. A result without one, or any exception from fetch, goes to
     * dispatchFailed, and the thread name is reset in every case.
     */
    @Override public void run() {
        try {
            updateThreadName(data);
            result = fetch();
            if (result.hasBitmap()) {
                MCLogger.d("IMAGE", "onSuccess - Loaded from: %s", result.getLoadedFrom());
                dispatcher.dispatchComplete(this);
            } else {
                dispatcher.dispatchFailed(this);
            }
        } catch (Exception e) {
            exception = e;
            dispatcher.dispatchFailed(this);
        } finally {
            Thread.currentThread().setName(IDLE_THREAD_PREFIX);
        }
    }

}
