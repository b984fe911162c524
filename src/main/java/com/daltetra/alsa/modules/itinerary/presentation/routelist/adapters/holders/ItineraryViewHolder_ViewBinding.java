/*
 * Connects ItineraryViewHolder's annotated view fields to the views in a row layout, and later
 * disconnects them. The constructor looks up each id in the source view and writes the result
 * straight into the holder's package-private fields. unbind clears them all and can run only once.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

public class ItineraryViewHolder_ViewBinding implements Unbinder {
  private ItineraryViewHolder target;

  public ItineraryViewHolder_ViewBinding(ItineraryViewHolder target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is missing from the layout
    // or, for the typed lookups, when the view has another class.
    target.linearSchedule = Utils.findRequiredViewAsType(source, R.id.linear_schedule, "field 'linearSchedule'", LinearLayout.class);
    target.textArrivalHour = Utils.findRequiredViewAsType(source, R.id.text_arrival_hour, "field 'textArrivalHour'", TextView.class);
    target.textDepartureHour = Utils.findRequiredViewAsType(source, R.id.text_departure_hour, "field 'textDepartureHour'", TextView.class);
    target.textHour = Utils.findRequiredViewAsType(source, R.id.text_hour, "field 'textHour'", TextView.class);
    // The separators are plain Views, so no type check is needed.
    target.viewSeparatorAbove = Utils.findRequiredView(source, R.id.view_separator_above, "field 'viewSeparatorAbove'");
    target.viewSeparatorBelow = Utils.findRequiredView(source, R.id.view_separator_below, "field 'viewSeparatorBelow'");
    target.imgTypeStop = Utils.findRequiredViewAsType(source, R.id.img_type_stop, "field 'imgTypeStop'", ImageView.class);
    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", TextView.class);
    target.labelAddress = Utils.findRequiredViewAsType(source, R.id.label_address, "field 'labelAddress'", TextView.class);
    target.spannableDescription = Utils.findRequiredViewAsType(source, R.id.spannable_description, "field 'spannableDescription'", SpannableView.class);
  }

  @Override
  public void unbind() {
    ItineraryViewHolder target = this.target;
    // Clearing target before the field resets makes a second unbind throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSchedule = null;
    target.textArrivalHour = null;
    target.textDepartureHour = null;
    target.textHour = null;
    target.viewSeparatorAbove = null;
    target.viewSeparatorBelow = null;
    target.imgTypeStop = null;
    target.labelName = null;
    target.labelAddress = null;
    target.spannableDescription = null;
  }
}
