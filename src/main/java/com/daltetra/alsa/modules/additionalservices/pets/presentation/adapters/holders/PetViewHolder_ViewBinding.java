/*
 * Connects PetViewHolder's two @BindView fields to views found by id in the row view, and clears
 * them again in unbind. findRequiredViewAsType fails at bind time when a view with that id is
 * missing or has a different type. After one unbind the target reference is null, so a second
 * unbind throws IllegalStateException instead of clearing anything twice.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ItemAdditionalServiceView;

public class PetViewHolder_ViewBinding implements Unbinder {
  private PetViewHolder target;

  public PetViewHolder_ViewBinding(PetViewHolder target, View source) {
    this.target = target;

    target.labelHeadTitle = Utils.findRequiredViewAsType(source, R.id.labelHeadTitle, "field 'labelHeadTitle'", TextView.class);
    target.itemAdditionalServiceView = Utils.findRequiredViewAsType(source, R.id.itemAdditionalServiceView, "field 'itemAdditionalServiceView'", ItemAdditionalServiceView.class);
  }

  @Override
  public void unbind() {
    PetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.labelHeadTitle = null;
    target.itemAdditionalServiceView = null;
  }
}
