/*
 * Finds the views of a ContinueBookingActivity inside a source view, stores them in the activity's
 * fields and sends taps on the next button to onClickContinue. Binding happens in the constructor.
 * unbind reverses it by clearing the fields and the click listener, and may be called only once.
 */
package com.daltetra.alsa.app.presentation.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public class ContinueBookingActivity_ViewBinding implements Unbinder {
  private ContinueBookingActivity target;

  private View clickedView;

  public ContinueBookingActivity_ViewBinding(final ContinueBookingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if source has no view with that id, so a
    // layout missing any of these four ids fails here rather than later.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", CustomAppBarLayout.class);
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    view = Utils.findRequiredView(source, R.id.viewNextButton, "field 'viewNextButton' and method 'onClickContinue'");
    target.viewNextButton = Utils.castView(view, R.id.viewNextButton, "field 'viewNextButton'", RedButton.class);
    // The button is kept so unbind can detach its listener.
    clickedView = view;
    // The debouncing listener drops taps that arrive too soon after one it has already handled, so
    // a quick double tap reaches onClickContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue();
      }
    });
    target.viewNextLayout = Utils.findRequiredView(source, R.id.linearButtonNext, "field 'viewNextLayout'");
  }

  @Override
  public void unbind() {
    ContinueBookingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appBarLayout = null;
    target.contentView = null;
    target.viewNextButton = null;
    target.viewNextLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
