/*
 * Binds seven ChangeSeatsView fields: the info image, left and right containers, two add-seat
 * buttons, and the outbound and return labels. Every lookup uses findOptionalViewAsType, so an id
 * absent from the inflated layout leaves its field null instead of failing, and code using
 * ChangeSeatsView must allow for null fields. unbind nulls all seven, and a second unbind throws
 * IllegalStateException.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class ChangeSeatsView_ViewBinding implements Unbinder {
  private ChangeSeatsView target;

  public ChangeSeatsView_ViewBinding(ChangeSeatsView target, View source) {
    this.target = target;

    // Only a missing id is tolerated; a view that has the id but the wrong type still throws when
    // it is cast.
    target.imageInfoSeat = Utils.findOptionalViewAsType(source, R.id.img_info_seats, "field 'imageInfoSeat'", ImageView.class);
    target.viewChangeSeatsLeft = Utils.findOptionalViewAsType(source, R.id.view_change_seats_left, "field 'viewChangeSeatsLeft'", LinearLayout.class);
    target.viewChangeSeatsRight = Utils.findOptionalViewAsType(source, R.id.view_change_seats_right, "field 'viewChangeSeatsRight'", LinearLayout.class);
    target.buttonSeeSeats = Utils.findOptionalViewAsType(source, R.id.btn_add_seats, "field 'buttonSeeSeats'", AppCompatTextView.class);
    target.buttonSeeSeatsLarge = Utils.findOptionalViewAsType(source, R.id.btn_add_seats_large, "field 'buttonSeeSeatsLarge'", AppCompatTextView.class);
    target.textOutbound = Utils.findOptionalViewAsType(source, R.id.text_outbound, "field 'textOutbound'", AppCompatTextView.class);
    target.textReturn = Utils.findOptionalViewAsType(source, R.id.text_return, "field 'textReturn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChangeSeatsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so the null check above rejects any later
    // call.
    this.target = null;

    target.imageInfoSeat = null;
    target.viewChangeSeatsLeft = null;
    target.viewChangeSeatsRight = null;
    target.buttonSeeSeats = null;
    target.buttonSeeSeatsLarge = null;
    target.textOutbound = null;
    target.textReturn = null;
  }
}
