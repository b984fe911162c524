/*
 * Connects the reviews dialog's view fields and click handlers to a root view, and can undo that
 * connection once. The constructor looks up each view by id and stores six of them in the dialog's
 * fields. It gives four buttons a debouncing click listener that forwards to the matching dialog
 * method. unbind clears those fields and listeners and marks the binding as spent.
 */
package com.daltetra.alsa.modules.reviews.presentation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.reviews.presentation.views.CustomRatingBar;

public class ReviewsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it also serve as the flag that the binding has already been
   * cleared.
   */
  private ReviewsDialog target;

  /**
   * The buttons are kept here only so that unbind can remove their listeners, because the dialog
   * has no fields for them.
   */
  private View buttonLater;

  private View buttonNotNow;

  private View buttonYes;

  private View buttonOpinion;

  public ReviewsDialog_ViewBinding(final ReviewsDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id fails here, and the quoted text names the field or
    // method in that failure.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", CustomRatingBar.class);
    target.layoutRating = Utils.findRequiredView(source, R.id.layoutRating, "field 'layoutRating'");
    target.layoutRatingPositive = Utils.findRequiredView(source, R.id.layoutRatingPositive, "field 'layoutRatingPositive'");
    target.layoutRatingNegative = Utils.findRequiredView(source, R.id.layoutRatingNegative, "field 'layoutRatingNegative'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tvAppStoreReview = Utils.findRequiredViewAsType(source, R.id.tv_app_store_review, "field 'tvAppStoreReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonLater, "method 'onButtonLaterClicked'");
    buttonLater = view;
    // The debouncing listener filters rapid repeated taps, so a double tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNotNow, "method 'onButtonNotNowClicked'");
    buttonNotNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNotNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonYes, "method 'onButtonYesClicked'");
    buttonYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOpinion, "method 'onButtonOpinionClicked'");
    buttonOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOpinionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewsDialog target = this.target;
    // A second unbind call throws here instead of dereferencing buttons that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.layoutRating = null;
    target.layoutRatingPositive = null;
    target.layoutRatingNegative = null;
    target.title = null;
    target.tvAppStoreReview = null;

    // Each listener captures the dialog, so removing it means the button views no longer refer to
    // the dialog.
    buttonLater.setOnClickListener(null);
    buttonLater = null;
    buttonNotNow.setOnClickListener(null);
    buttonNotNow = null;
    buttonYes.setOnClickListener(null);
    buttonYes = null;
    buttonOpinion.setOnClickListener(null);
    buttonOpinion = null;
  }
}
