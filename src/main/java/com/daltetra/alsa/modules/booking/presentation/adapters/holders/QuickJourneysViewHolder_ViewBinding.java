/*
 * Connects a QuickJourneysViewHolder to its layout. The constructor looks up each required view by
 * id, casts it into the holder's fields and routes clicks on the info area to onActionClick, and
 * unbind reverses this once.
 */
package com.daltetra.alsa.modules.booking.presentation.adapters.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class QuickJourneysViewHolder_ViewBinding implements Unbinder {
  private QuickJourneysViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the info area.
   */
  private View view;

  public QuickJourneysViewHolder_ViewBinding(final QuickJourneysViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.viewInfoJourney, "field 'viewInfoJourney' and method 'onActionClick'");
    target.viewInfoJourney = Utils.castView(view, R.id.viewInfoJourney, "field 'viewInfoJourney'", ConstraintLayout.class);
    this.view = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so a
    // quick double tap doesn't call onActionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.viewOriginDestinationName = Utils.findRequiredViewAsType(source, R.id.viewOriginDestinationName, "field 'viewOriginDestinationName'", TextView.class);
    target.viewDepartureDate = Utils.findRequiredViewAsType(source, R.id.viewDepartureDate, "field 'viewDepartureDate'", TextView.class);
    target.viewBtnBuy = Utils.findRequiredViewAsType(source, R.id.viewBtnBuy, "field 'viewBtnBuy'", TextView.class);
    target.wrapperTypeFares = Utils.findRequiredViewAsType(source, R.id.wrapperTypeFares, "field 'wrapperTypeFares'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    QuickJourneysViewHolder target = this.target;
    // A second unbind fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInfoJourney = null;
    target.viewOriginDestinationName = null;
    target.viewDepartureDate = null;
    target.viewBtnBuy = null;
    target.wrapperTypeFares = null;

    view.setOnClickListener(null);
    view = null;
  }
}
