/*
 * Binds an ItemPremiumViewHolder's two view fields to views found under a source view, and clears
 * them again on unbind. The constructor does every lookup at once. unbind() drops the target
 * first, so a second call throws IllegalStateException.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ItemAdditionalServiceView;

public class ItemPremiumViewHolder_ViewBinding implements Unbinder {
  private ItemPremiumViewHolder target;

  public ItemPremiumViewHolder_ViewBinding(ItemPremiumViewHolder target, View source) {
    this.target = target;

    // Optional lookup: the id need not exist under source, so the field may stay null. The quoted
    // text names the field in the error raised when the view has the wrong type.
    target.itemAdditionalServiceView = Utils.findOptionalViewAsType(source, R.id.item_additional_service_view, "field 'itemAdditionalServiceView'", ItemAdditionalServiceView.class);
    target.viewQuestions = Utils.findOptionalViewAsType(source, R.id.view_questions, "field 'viewQuestions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemPremiumViewHolder target = this.target;
    // Guards against unbinding twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAdditionalServiceView = null;
    target.viewQuestions = null;
  }
}
