/*
 * Binds the views of a SwitchJourneyPassDialog, four text views and two ConstraintLayout
 * containers named for the outbound and return journeys, and nulls them on unbind. Every lookup is
 * required, so each id must exist with a matching type.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class SwitchJourneyPassDialog_ViewBinding implements Unbinder {
  private SwitchJourneyPassDialog target;

  public SwitchJourneyPassDialog_ViewBinding(SwitchJourneyPassDialog target, View source) {
    this.target = target;

    // Each field is filled from the layout id of the same name.
    target.textOutboundOutbound = Utils.findRequiredViewAsType(source, R.id.textOutboundOutbound, "field 'textOutboundOutbound'", TextView.class);
    target.textOutboundReturn = Utils.findRequiredViewAsType(source, R.id.textOutboundReturn, "field 'textOutboundReturn'", TextView.class);
    target.textReturnOutbound = Utils.findRequiredViewAsType(source, R.id.textReturnOutbound, "field 'textReturnOutbound'", TextView.class);
    target.textReturnReturn = Utils.findRequiredViewAsType(source, R.id.textReturnReturn, "field 'textReturnReturn'", TextView.class);
    // The two containers must be ConstraintLayouts; a different layout class under these ids fails
    // the cast.
    target.viewOutboundJourney = Utils.findRequiredViewAsType(source, R.id.viewOutboundJourney, "field 'viewOutboundJourney'", ConstraintLayout.class);
    target.viewReturnJourney = Utils.findRequiredViewAsType(source, R.id.viewReturnJourney, "field 'viewReturnJourney'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SwitchJourneyPassDialog target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOutboundOutbound = null;
    target.textOutboundReturn = null;
    target.textReturnOutbound = null;
    target.textReturnReturn = null;
    target.viewOutboundJourney = null;
    target.viewReturnJourney = null;
  }
}
