/*
 * Base class for delivering one image Request to a target, with subclasses supplying complete and
 * error for a finished load. The constructor moves the wrapper's target into a weak reference on
 * the ImageHandler's reference queue, so the Action never keeps the target alive. cancel only sets
 * a flag that callers read through isCancelled.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;
import com.salesforce.marketingcloud.media.Request;

import android.annotation.SuppressLint;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

@SuppressLint("UnknownNullness") public abstract class Action<T> {

  private final ImageHandler handler;
  private boolean cancelled;

  final Request request;
  final Target<T> wrapper;
  final WeakReference<T> target;

  Action(ImageHandler handler, Target<T> wrapper, Request request) {
    this.handler = handler;
    this.request = request;

    // With no wrapper, as FetchAction passes, there is no target and getTarget returns null.
    if (wrapper == null) {
      target = null;
    } else {
      target =
          new RequestWeakReference<T>(this, wrapper.target, handler.referenceQueue);
      // Clearing wrapper.target leaves the weak reference as the only link from this Action to the
      // target.
      wrapper.target = null;
    }

    this.wrapper = wrapper;
  }

  void cancel() {
    cancelled = true;
  }

  abstract void complete(RequestHandler.Result result);

  abstract void error(Exception e);

  ImageHandler getImageHandler() {
    return handler;
  }

  public String getKey() {
    return request.key;
  }

  public ImageHandler.Priority getPriority() {
    return request.priority;
  }

  Request getRequest() {
    return request;
  }

  T getTarget() {
    // Returns null both when there was no wrapper and when the target has been garbage-collected.
    return target == null ? null : target.get();
  }

  public boolean isCancelled() {
    return cancelled;
  }

  /**
   * Carries its Action so that a reference taken off the queue leads back to the Action it served.
   */
  static class RequestWeakReference<M> extends WeakReference<M> {
    final Action action;

    RequestWeakReference(
        Action action, M referent, ReferenceQueue<? super M> q) {
      super(referent, q);
      this.action = action;
    }
  }
}
