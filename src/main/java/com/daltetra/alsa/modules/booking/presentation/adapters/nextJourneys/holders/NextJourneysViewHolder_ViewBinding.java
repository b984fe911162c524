/*
 * Wires the views of a NextJourneysViewHolder to its fields through ButterKnife and clears them
 * again on unbind. Every lookup here is optional, so a layout that lacks one of these ids leaves
 * that field null instead of failing, and any code that reads these fields must cope with null.
 */
package com.daltetra.alsa.modules.booking.presentation.adapters.nextJourneys.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class NextJourneysViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks a binding that has already been cleared.
   */
  private NextJourneysViewHolder target;

  public NextJourneysViewHolder_ViewBinding(NextJourneysViewHolder target, View source) {
    this.target = target;

    // The field textOutboundDate is filled from the view with id viewDate, so here the field name
    // and the layout id differ.
    target.textOutboundDate = Utils.findOptionalViewAsType(source, R.id.viewDate, "field 'textOutboundDate'", TextView.class);
    target.viewTimes = Utils.findOptionalViewAsType(source, R.id.viewTimes, "field 'viewTimes'", ConstraintLayout.class);
    target.iconArrowCities = Utils.findOptionalViewAsType(source, R.id.iconArrowCities, "field 'iconArrowCities'", ImageView.class);
    target.viewOutboundTimeJourney = Utils.findOptionalViewAsType(source, R.id.viewOutboundTimeJourney, "field 'viewOutboundTimeJourney'", AppCompatTextView.class);
    target.viewOriginName = Utils.findOptionalViewAsType(source, R.id.viewOriginName, "field 'viewOriginName'", AppCompatTextView.class);
    target.viewReturnTimeJourney = Utils.findOptionalViewAsType(source, R.id.viewReturnTimeJourney, "field 'viewReturnTimeJourney'", AppCompatTextView.class);
    target.viewDestinationName = Utils.findOptionalViewAsType(source, R.id.viewDestinationName, "field 'viewDestinationName'", AppCompatTextView.class);
    target.btnTicket = Utils.findOptionalViewAsType(source, R.id.btnTicket, "field 'btnTicket'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NextJourneysViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOutboundDate = null;
    target.viewTimes = null;
    target.iconArrowCities = null;
    target.viewOutboundTimeJourney = null;
    target.viewOriginName = null;
    target.viewReturnTimeJourney = null;
    target.viewDestinationName = null;
    target.btnTicket = null;
  }
}
