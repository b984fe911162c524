/*
 * ButterKnife binding that fills PriceFilterModal's four @BindView fields from a root view and
 * clears them again. The base binding runs first in the constructor and last in unbind, so
 * TwoButtonsModal's own fields are bound before and released after this class's fields.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.seekbar.RangeSeekBarControls;

public class PriceFilterModal_ViewBinding extends TwoButtonsModal_ViewBinding {
  private PriceFilterModal target;

  public PriceFilterModal_ViewBinding(PriceFilterModal target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // source or the view has a different type.
    target.rangePrice = Utils.findRequiredViewAsType(source, R.id.rangePrice, "field 'rangePrice'", RangeSeekBarControls.class);
    target.labelTotalJourneys = Utils.findRequiredViewAsType(source, R.id.labelTotalJourneys, "field 'labelTotalJourneys'", TextView.class);
    target.labelMinPrice = Utils.findRequiredViewAsType(source, R.id.labelMinPrice, "field 'labelMinPrice'", TextView.class);
    target.labelMaxPrice = Utils.findRequiredViewAsType(source, R.id.labelMaxPrice, "field 'labelMaxPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceFilterModal target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangePrice = null;
    target.labelTotalJourneys = null;
    target.labelMinPrice = null;
    target.labelMaxPrice = null;

    super.unbind();
  }
}
