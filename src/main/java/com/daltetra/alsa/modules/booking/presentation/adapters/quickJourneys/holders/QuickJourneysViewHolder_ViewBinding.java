/*
 * Connects a QuickJourneysViewHolder to its layout through ButterKnife. Every lookup is required,
 * so a missing id or a view of another type throws while the binding is built. The buy button also
 * gets a debouncing click listener that calls onActionClick.
 */
package com.daltetra.alsa.modules.booking.presentation.adapters.quickJourneys.holders;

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
   * Kept so that unbind can detach the click listener; the holder's own viewBtnBuy field is nulled
   * separately.
   */
  private View buyButtonView;

  public QuickJourneysViewHolder_ViewBinding(final QuickJourneysViewHolder target, View source) {
    this.target = target;

    View view;
    target.viewInfoJourney = Utils.findRequiredViewAsType(source, R.id.viewInfoJourney, "field 'viewInfoJourney'", ConstraintLayout.class);
    target.viewOriginDestinationName = Utils.findRequiredViewAsType(source, R.id.viewOriginDestinationName, "field 'viewOriginDestinationName'", TextView.class);
    target.viewDepartureDate = Utils.findRequiredViewAsType(source, R.id.viewDepartureDate, "field 'viewDepartureDate'", TextView.class);
    target.textRemainingBonds = Utils.findRequiredViewAsType(source, R.id.viewRemainingBonds, "field 'textRemainingBonds'", TextView.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.viewBtnBuy, "field 'viewBtnBuy' and method 'onActionClick'");
    target.viewBtnBuy = Utils.castView(view, R.id.viewBtnBuy, "field 'viewBtnBuy'", TextView.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick();
      }
    });
    target.wrapperTypeFares = Utils.findRequiredViewAsType(source, R.id.wrapperTypeFares, "field 'wrapperTypeFares'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    QuickJourneysViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInfoJourney = null;
    target.viewOriginDestinationName = null;
    target.viewDepartureDate = null;
    target.textRemainingBonds = null;
    target.viewBtnBuy = null;
    target.wrapperTypeFares = null;

    // Removing the listener stops the button from calling into the holder after the bindings are
    // cleared.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
