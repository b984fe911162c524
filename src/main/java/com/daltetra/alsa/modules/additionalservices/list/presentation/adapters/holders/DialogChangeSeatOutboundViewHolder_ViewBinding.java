/*
 * Binds the required img_seat view into a DialogChangeSeatOutboundViewHolder and clears it on
 * unbind; a second unbind throws.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class DialogChangeSeatOutboundViewHolder_ViewBinding implements Unbinder {
  private DialogChangeSeatOutboundViewHolder holder;

  public DialogChangeSeatOutboundViewHolder_ViewBinding(DialogChangeSeatOutboundViewHolder target,
      View source) {
    this.holder = target;

    // Construction fails here if img_seat is missing or is not an ImageView.
    target.imgSeat = Utils.findRequiredViewAsType(source, R.id.img_seat, "field 'imgSeat'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogChangeSeatOutboundViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.imgSeat = null;
  }
}
