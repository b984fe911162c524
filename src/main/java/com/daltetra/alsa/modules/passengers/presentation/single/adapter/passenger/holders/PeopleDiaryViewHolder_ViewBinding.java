/*
 * Fills the four view fields of a PeopleDiaryViewHolder with views found by id under the given
 * root, and sets them back to null on unbind. Each lookup is a required one, so a layout lacking
 * any of these ids fails here in the constructor, not later in bind.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.passenger.holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class PeopleDiaryViewHolder_ViewBinding implements Unbinder {
  private PeopleDiaryViewHolder target;

  public PeopleDiaryViewHolder_ViewBinding(PeopleDiaryViewHolder target, View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", PassengerAvatarView.class);
    target.viewNameUser = Utils.findRequiredViewAsType(source, R.id.view_nameUser, "field 'viewNameUser'", AppCompatTextView.class);
    // Looked up as a plain View, so no type check is made for this field.
    target.viewMarkerPassengerSelected = Utils.findRequiredView(source, R.id.view_marker_passenger_selected, "field 'viewMarkerPassengerSelected'");
    target.viewItemPassenger = Utils.findRequiredViewAsType(source, R.id.viewItemPassenger, "field 'viewItemPassenger'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PeopleDiaryViewHolder target = this.target;
    // Unbinding is one-shot: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.avatarView = null;
    target.viewNameUser = null;
    target.viewMarkerPassengerSelected = null;
    target.viewItemPassenger = null;
  }
}
