/*
 * Binds the activity's four view fields from a root view through ButterKnife and clears them again
 * on unbind, with the parent binding handling its own views through super.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;

public class ItineraryActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private ItineraryActivity target;

  /**
   * super runs first so the parent binding is in place; each lookup then fails with an exception
   * naming the field if the ID is missing or the view is of another type.
   */
  public ItineraryActivity_ViewBinding(ItineraryActivity target, View source) {
    super(target, source);
    this.target = target;

    target.bottomSheet =
        Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'",
            CustomBottomSheet.class);
    target.labelNameItinerary =
        Utils.findRequiredViewAsType(source, R.id.labelNameItinerary, "field 'labelNameItinerary'",
            TextView.class);
    target.labelDateAndBusType =
        Utils.findRequiredViewAsType(source, R.id.labelDateAndBusType, "field 'labelDateAndBusType'",
            TextView.class);
    target.recyclerItinerary =
        Utils.findRequiredViewAsType(source, R.id.recyclerItinerary, "field 'recyclerItinerary'",
            RecyclerView.class);
  }

  @Override public void unbind() {
    ItineraryActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.labelNameItinerary = null;
    target.labelDateAndBusType = null;
    target.recyclerItinerary = null;

    super.unbind();
  }
}
