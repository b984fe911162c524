/*
 * Action that shows a loaded image in an ImageView through ImageDrawable and reports the outcome
 * to an optional Callback.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;
import com.salesforce.marketingcloud.media.Request;

import android.annotation.SuppressLint;
import android.widget.ImageView;

@SuppressLint("UnknownNullness")
public class ImageViewAction extends Action<ImageView> {

    Callback callback;

    public ImageViewAction(ImageHandler handler,
                           Target<ImageView> target,
                           Request request,
                           Callback callback) {
        super(handler, target, request);
        this.callback = callback;
    }

    /**
     * Clearing the callback means a result or error that arrives after cancel notifies no one.
     */
    @Override void cancel() {
        super.cancel();
        callback = null;
    }

    @Override void complete(RequestHandler.Result result) {
        // When the target or its view is gone, nothing is set and onSuccess is not called.
        ImageView view = target != null ? target.get() : null;
        if (view != null) {
            ImageDrawable.setResult(view, getImageHandler().context, result);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override void error(Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

}
