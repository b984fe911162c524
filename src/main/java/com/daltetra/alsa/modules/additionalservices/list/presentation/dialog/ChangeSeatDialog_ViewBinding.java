/*
 * Binds six views of a ChangeSeatDialog from a source view and nulls those fields again on unbind.
 * The views are the close image, the continue button, the outbound name and seat texts, the
 * outbound info layout and the outbound seats list. Every lookup is required, so construction
 * throws if any id is missing or has the wrong type. No click listeners are attached here.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class ChangeSeatDialog_ViewBinding implements Unbinder {
  private ChangeSeatDialog holder;

  public ChangeSeatDialog_ViewBinding(ChangeSeatDialog target, View source) {
    this.holder = target;

    // Field names differ from the ids: the close field reads button_x, and the continue field
    // reads button_choose_seat.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.button_x, "field 'buttonClose'", ImageView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.button_choose_seat, "field 'buttonContinue'", RedButton.class);
    target.textOutboundName = Utils.findRequiredViewAsType(source, R.id.text_outbound_name, "field 'textOutboundName'", TextView.class);
    target.textOutboundSeat = Utils.findRequiredViewAsType(source, R.id.text_outbound_seat, "field 'textOutboundSeat'", TextView.class);
    target.outboundView = Utils.findRequiredViewAsType(source, R.id.outbound_info, "field 'outboundView'", ConstraintLayout.class);
    target.recyclerOutboundSeats = Utils.findRequiredViewAsType(source, R.id.recycler_seats_outbound, "field 'recyclerOutboundSeats'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeSeatDialog target = holder;
    // Unbinding twice throws, because holder is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.buttonClose = null;
    target.buttonContinue = null;
    target.textOutboundName = null;
    target.textOutboundSeat = null;
    target.outboundView = null;
    target.recyclerOutboundSeats = null;
  }
}
