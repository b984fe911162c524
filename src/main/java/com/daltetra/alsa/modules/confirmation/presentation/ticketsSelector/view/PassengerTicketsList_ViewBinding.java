/*
 * Looks up PassengerTicketsList's avatar, name label and journeys container in its inflated layout
 * and assigns them to the row's fields. unbind nulls the three fields and the target reference,
 * and it may run only once.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class PassengerTicketsList_ViewBinding implements Unbinder {
  private PassengerTicketsList target;

  public PassengerTicketsList_ViewBinding(PassengerTicketsList target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type, so the bound layout must contain all
    // three ids with these exact types.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", PassengerAvatarView.class);
    target.labelPassengerName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelPassengerName'", TextView.class);
    target.layoutJourneys = Utils.findRequiredViewAsType(source, R.id.layout_journeys, "field 'layoutJourneys'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PassengerTicketsList target = this.target;
    // A second unbind stops here, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.labelPassengerName = null;
    target.layoutJourneys = null;
  }
}
