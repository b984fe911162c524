/*
 * Binds the picker for CalendarBookingActivity: the constructor finds R.id.calendar_picker_view in
 * source and fails if it is missing or of the wrong type.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter;

import android.view.View;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.squareup.timessquare.CalendarPickerView;

public class CalendarBookingActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private CalendarBookingActivity target;

  public CalendarBookingActivity_ViewBinding(CalendarBookingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.calendarPickerView = Utils.findRequiredViewAsType(source, R.id.calendar_picker_view, "field 'calendarPickerView'", CalendarPickerView.class);
  }

  @Override
  public void unbind() {
    CalendarBookingActivity target = this.target;
    // unbind clears the field once; a second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarPickerView = null;

    super.unbind();
  }
}
