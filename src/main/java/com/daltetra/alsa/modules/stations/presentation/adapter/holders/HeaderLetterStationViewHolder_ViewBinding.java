/*
 * Fills viewLetter of a HeaderLetterStationViewHolder from the item view, throwing if the id is
 * absent or not an AppCompatTextView, and clears it again on unbind.
 */
package com.daltetra.alsa.modules.stations.presentation.adapter.holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class HeaderLetterStationViewHolder_ViewBinding implements Unbinder {
  private HeaderLetterStationViewHolder target;

  public HeaderLetterStationViewHolder_ViewBinding(HeaderLetterStationViewHolder target,
      View source) {
    this.target = target;

    target.viewLetter = Utils.findRequiredViewAsType(source, R.id.view_letter, "field 'viewLetter'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the binding's own field can be nulled before the holder's view is
    // released; a second unbind throws.
    HeaderLetterStationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLetter = null;
  }
}
