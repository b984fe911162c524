// Stand-in for the Salesforce Marketing Cloud SDK's image request builder (not served by any
// registry); written from its callers in the tree.
package com.salesforce.marketingcloud.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/** Builds a request for one image and loads it into an ImageView. */
public class RequestCreator {
    private final ImageHandler handler;
    private final Uri uri;
    private boolean fit;
    private int targetWidth;
    private int targetHeight;
    private boolean centerCrop;
    private boolean centerInside;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor;

    RequestCreator(ImageHandler handler, Uri uri) {
        this.handler = handler;
        this.uri = uri;
    }

    /** Resizes to the target view's size, waiting until the view has been laid out. */
    public RequestCreator fit() {
        fit = true;
        return this;
    }

    public RequestCreator resize(int width, int height) {
        targetWidth = width;
        targetHeight = height;
        return this;
    }

    public RequestCreator centerCrop() {
        centerCrop = true;
        centerInside = false;
        return this;
    }

    public RequestCreator centerInside() {
        centerInside = true;
        centerCrop = false;
        return this;
    }

    /** Rounds the corners by [radius] and draws a border of [width] in [color]. */
    public RequestCreator decorate(float radius, float width, int color) {
        cornerRadius = radius;
        borderWidth = width;
        borderColor = color;
        return this;
    }

    public void into(ImageView target) {
        into(target, null);
    }

    public void into(ImageView target, Callback callback) {
        if (fit) {
            int width = target.getWidth();
            int height = target.getHeight();
            if (width <= 0 || height <= 0) {
                handler.defer(target, new DeferredRequestCreator(this, target, callback));
                return;
            }
            resize(width, height);
        }
        Request request = new Request(uri, ImageHandler.Priority.NORMAL, 0, targetWidth, targetHeight,
                centerCrop, centerInside, cornerRadius, borderWidth, borderColor);
        if (Request.StoragePolicy.shouldReadFromMemory(request.storagePolicy)) {
            Bitmap cached = handler.checkMemoryCache(request.key);
            if (cached != null) {
                handler.cancelExistingRequest(target);
                target.setImageDrawable(new ImageDrawable(handler.context, cached));
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
        }
        handler.submit(new ImageViewAction(handler, new Target<>(target), request, callback));
    }
}
