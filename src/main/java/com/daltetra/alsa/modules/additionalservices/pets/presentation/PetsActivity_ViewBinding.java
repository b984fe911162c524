/*
 * Butter Knife binding for PetsActivity. The constructor finds the recycler and the bottom
 * container in the given root view and assigns them to the activity, failing if either is missing
 * or of the wrong type. unbind clears both fields and then the base bindings. Because target is
 * nulled on the first unbind, a second call throws.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class PetsActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private PetsActivity target;

  public PetsActivity_ViewBinding(PetsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131363007, "field 'recycler'", RecyclerView.class);
    target.viewFixedBottom = Utils.findRequiredViewAsType(source, 2131363864, "field 'viewFixedBottom'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewFixedBottom = null;

    super.unbind();
  }
}
