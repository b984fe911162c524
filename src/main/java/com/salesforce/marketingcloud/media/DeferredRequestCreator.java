/*
 * Postpones loading into an ImageView until the view has a real size. It listens for attach and
 * pre-draw. On the first pre-draw with positive width and height, it unhooks itself and resizes
 * the RequestCreator to those dimensions before loading. The view is held weakly, and clearing
 * that reference marks the request as spent.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

@SuppressLint("UnknownNullness") public class DeferredRequestCreator
    implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

  private final RequestCreator creator;
  final WeakReference<ImageView> target;
  Callback callback;

  public DeferredRequestCreator(RequestCreator creator, ImageView target, Callback callback) {
    this.creator = creator;
    this.target = new WeakReference<>(target);
    this.callback = callback;

    target.addOnAttachStateChangeListener(this);

    // Only add the pre-draw listener if the view is already attached.
    if (target.getWindowToken() != null) {
      onViewAttachedToWindow(target);
    }
  }

  void cancel() {
    // The callback is dropped first, so nothing is reported even when the view is already gone.
    callback = null;

    ImageView target = this.target.get();
    if (target == null) {
      return;
    }

    this.target.clear();

    target.removeOnAttachStateChangeListener(this);
    ViewTreeObserver observer = target.getViewTreeObserver();
    // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, so that step
    // is skipped.
    if (!observer.isAlive()) {
      return;
    }

    observer.removeOnPreDrawListener(this);
  }

  @Override public boolean onPreDraw() {
    ImageView target = this.target.get();
    if (target == null) {
      return true;
    }

    ViewTreeObserver vto = target.getViewTreeObserver();
    if (!vto.isAlive()) {
      return true;
    }

    int width = target.getWidth();
    int height = target.getHeight();

    // Returning true lets the frame draw while the listener stays registered, so it retries on
    // each pre-draw until layout gives a non-zero size.
    if (width <= 0 || height <= 0) {
      return true;
    }

    target.removeOnAttachStateChangeListener(this);
    vto.removeOnPreDrawListener(this);
    // Listeners are removed and the reference cleared before into, so this object cannot trigger a
    // second load.
    this.target.clear();

    this.creator.resize(width, height).into(target, callback);

    return true;
  }

  @Override public void onViewAttachedToWindow(View view) {
    view.getViewTreeObserver().addOnPreDrawListener(this);
  }

  @Override public void onViewDetachedFromWindow(View view) {
    view.getViewTreeObserver().removeOnPreDrawListener(this);
  }
}
