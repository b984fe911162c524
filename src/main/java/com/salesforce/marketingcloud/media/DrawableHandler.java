package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;
import com.salesforce.marketingcloud.media.Request;
import com.salesforce.marketingcloud.media.RequestHandler.Result;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.IOException;

class DrawableHandler extends RequestHandler {

  private static final String DRAWABLE_SCHEME = "drawable";

  private final Context context;
  /**
   * Written by canHandleRequest and read by load, so load depends on canHandleRequest having just
   * run on this instance for the same request.
   */
  private int resolvedResId;

  DrawableHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request request) {
    resolvedResId = 0;
    if (DRAWABLE_SCHEME.equalsIgnoreCase(request.uri.getScheme())) {
      resolvedResId = context.getResources()
          .getIdentifier(request.uri.getHost(), DRAWABLE_SCHEME, context.getPackageName());
    }
    return resolvedResId > 0;
  }

  @Override public void load(ImageHandler imageHandler, Request request, Callback callback)
      throws IOException {
    Drawable drawable = ContextCompat.getDrawable(context, resolvedResId);
    // A resolved id can still fail to load, and that failure is reported through the callback
    // rather than thrown.
    if (drawable == null) {
      callback.onError(new IllegalStateException("Invalid res id for drawable"));
      return;
    }
    Result result = new Result(drawable, ImageHandler.LoadedFrom.MEMORY);
    callback.onSuccess(result);
  }
}
