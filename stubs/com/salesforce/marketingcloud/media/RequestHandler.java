// Stand-in for the Salesforce Marketing Cloud SDK's image source contract (not served by any
// registry); written from its callers in the tree.
package com.salesforce.marketingcloud.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/** Loads the image of a request from one kind of source. */
public abstract class RequestHandler {
    public abstract boolean canHandleRequest(Request request);

    public abstract void load(ImageHandler imageHandler, Request request, Callback callback) throws IOException;

    public interface Callback {
        void onSuccess(Result result);

        void onError(Throwable t);
    }

    /** A loaded bitmap or drawable and where it came from. */
    public static final class Result {
        private final Bitmap bitmap;
        private final Drawable drawable;
        private final ImageHandler.LoadedFrom loadedFrom;

        public Result(Bitmap bitmap, ImageHandler.LoadedFrom loadedFrom) {
            this.bitmap = bitmap;
            this.drawable = null;
            this.loadedFrom = loadedFrom;
        }

        public Result(Drawable drawable, ImageHandler.LoadedFrom loadedFrom) {
            this.bitmap = null;
            this.drawable = drawable;
            this.loadedFrom = loadedFrom;
        }

        public boolean hasBitmap() {
            return bitmap != null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean hasDrawable() {
            return drawable != null;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public ImageHandler.LoadedFrom getLoadedFrom() {
            return loadedFrom;
        }
    }
}
