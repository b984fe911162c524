/*
 * Binds the three text fields of ContentOpenReturnJourneyView to their ids under the source view,
 * failing during construction if any id is missing or holds a view of another type, and clears the
 * fields on unbind. A second unbind throws because the held target is already null.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ContentOpenReturnJourneyView_ViewBinding implements Unbinder {
  private ContentOpenReturnJourneyView target;

  public ContentOpenReturnJourneyView_ViewBinding(ContentOpenReturnJourneyView target,
      View source) {
    this.target = target;

    target.viewOriginName = Utils.findRequiredViewAsType(source, R.id.view_origin_name, "field 'viewOriginName'", AppCompatTextView.class);
    target.viewDestinationName = Utils.findRequiredViewAsType(source, R.id.view_destination_name, "field 'viewDestinationName'", AppCompatTextView.class);
    target.viewPriceJourney = Utils.findRequiredViewAsType(source, R.id.view_price_journey, "field 'viewPriceJourney'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ContentOpenReturnJourneyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.viewOriginName = null;
    target.viewDestinationName = null;
    target.viewPriceJourney = null;
  }
}
