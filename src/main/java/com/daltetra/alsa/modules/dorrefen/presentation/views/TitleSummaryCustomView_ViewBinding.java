/*
 * Binds the four views of a TitleSummaryCustomView and routes clicks on the arrow image to its
 * onViewClicked. unbind nulls the fields and removes that click listener.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class TitleSummaryCustomView_ViewBinding implements Unbinder {
  private TitleSummaryCustomView target;

  private View viewImageArrow;

  public TitleSummaryCustomView_ViewBinding(TitleSummaryCustomView target, View source) {
    this.target = target;

    target.titleExtra = Utils.findRequiredViewAsType(source, R.id.titleExtra, "field 'titleExtra'", TextView.class);
    target.valueExtra = Utils.findRequiredViewAsType(source, R.id.valueExtra, "field 'valueExtra'", PriceTextView.class);
    View view;
    // The arrow is first looked up as a plain View so that one reference can be cast into the
    // field and also kept in viewImageArrow for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.image_arrow, "field 'imageArrow' and method 'onViewClicked'");
    target.imageArrow = Utils.castView(view, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    viewImageArrow = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", PassengerAvatarView.class);
  }

  @Override
  public void unbind() {
    TitleSummaryCustomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleExtra = null;
    target.valueExtra = null;
    target.imageArrow = null;
    target.avatarView = null;

    // Removing the listener stops later taps from calling onViewClicked on a view whose fields are
    // now null.
    viewImageArrow.setOnClickListener(null);
    viewImageArrow = null;
  }
}
