/*
 * An Action with no view target that only reports success or failure to a Callback; the loaded
 * result itself is not passed on.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;
import com.salesforce.marketingcloud.media.Request;

import android.annotation.SuppressLint;

@SuppressLint("UnknownNullness") public class FetchAction extends Action<Object> {

  private Callback callback;

  FetchAction(ImageHandler handler, Request request, Callback callback) {
    super(handler, null, request);

    this.callback = callback;
  }

  @Override void cancel() {
    super.cancel();
    // With the callback cleared, any later complete or error call does nothing.
    callback = null;
  }

  @Override void complete(RequestHandler.Result result) {
    if (callback != null) {
      callback.onSuccess();
    }
  }

  @Override void error(Exception e) {
    if (callback != null) {
      callback.onError(e);
    }
  }
}
