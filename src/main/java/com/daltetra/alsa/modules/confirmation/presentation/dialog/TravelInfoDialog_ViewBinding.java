/*
 * Assigns the travel info dialog's detail RecyclerView and close ImageView from the source view to
 * the dialog's fields. unbind nulls both fields so the dialog no longer holds those views.
 */
package com.daltetra.alsa.modules.confirmation.presentation.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class TravelInfoDialog_ViewBinding implements Unbinder {
  private TravelInfoDialog target;

  public TravelInfoDialog_ViewBinding(TravelInfoDialog target, View source) {
    this.target = target;

    // Both lookups need their ids in the inflated layout, with these view types. A missing or
    // wrongly typed view fails the whole binding.
    target.recyclerBusTravelDetail = Utils.findRequiredViewAsType(source, R.id.recyclerBusTravelDetail, "field 'recyclerBusTravelDetail'", RecyclerView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TravelInfoDialog target = this.target;
    // The target is nulled below, so unbind works once, and any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBusTravelDetail = null;
    target.imageClose = null;
  }
}
