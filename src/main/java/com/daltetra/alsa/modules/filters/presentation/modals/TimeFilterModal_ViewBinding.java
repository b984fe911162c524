/*
 * Binds the time filter modal's two range seek bars and five text labels from an inflated view
 * onto its fields, and clears them again on unbind. Construction lets the parent binding look up
 * its own views before these. On unbind, these fields are cleared first and the call then
 * delegates upward.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.seekbar.RangeSeekBarControls;

public class TimeFilterModal_ViewBinding extends TwoButtonsModal_ViewBinding {
  private TimeFilterModal target;

  public TimeFilterModal_ViewBinding(TimeFilterModal target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // naming the field in the message.
    target.rangeTimeDeparture = Utils.findRequiredViewAsType(source, R.id.rangeTimeDeparture, "field 'rangeTimeDeparture'", RangeSeekBarControls.class);
    target.rangeTimeArrival = Utils.findRequiredViewAsType(source, R.id.rangeTimeArrival, "field 'rangeTimeArrival'", RangeSeekBarControls.class);
    target.labelTotalJourneys = Utils.findRequiredViewAsType(source, R.id.labelTotalJourneys, "field 'labelTotalJourneys'", TextView.class);
    target.labelMinTimeDeparture = Utils.findRequiredViewAsType(source, R.id.labelMinTimeDeparture, "field 'labelMinTimeDeparture'", TextView.class);
    target.labelMaxTimeDeparture = Utils.findRequiredViewAsType(source, R.id.labelMaxTimeDeparture, "field 'labelMaxTimeDeparture'", TextView.class);
    target.labelMinTimeArrival = Utils.findRequiredViewAsType(source, R.id.labelMinTimeArrival, "field 'labelMinTimeArrival'", TextView.class);
    target.labelMaxTimeArrival = Utils.findRequiredViewAsType(source, R.id.labelMaxTimeArrival, "field 'labelMaxTimeArrival'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeFilterModal target = this.target;
    // A second unbind call fails here, before any field or the parent binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeTimeDeparture = null;
    target.rangeTimeArrival = null;
    target.labelTotalJourneys = null;
    target.labelMinTimeDeparture = null;
    target.labelMaxTimeDeparture = null;
    target.labelMinTimeArrival = null;
    target.labelMaxTimeArrival = null;

    // Parent fields are cleared only after this class has released its own target.
    super.unbind();
  }
}
