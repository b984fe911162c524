/*
 * Sets and clears the holder's itemAdditionalServiceView field: the constructor finds the view by
 * id in source, and unbind clears the target.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ItemAdditionalServiceView;

public class ItemCydaVikViewHolder_ViewBinding implements Unbinder {
  private ItemCydaVikViewHolder target;

  public ItemCydaVikViewHolder_ViewBinding(ItemCydaVikViewHolder target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if source has no view with this id or the view
    // isn't an ItemAdditionalServiceView.
    target.itemAdditionalServiceView = Utils.findRequiredViewAsType(source, R.id.itemAdditionalServiceView, "field 'itemAdditionalServiceView'", ItemAdditionalServiceView.class);
  }

  @Override
  public void unbind() {
    ItemCydaVikViewHolder target = this.target;
    // Clearing target means unbind works only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAdditionalServiceView = null;
  }
}
