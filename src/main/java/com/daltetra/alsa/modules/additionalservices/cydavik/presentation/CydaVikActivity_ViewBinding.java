/*
 * Butter Knife binding for CydaVikActivity. The constructor first lets the base binding resolve
 * its views, then resolves each @BindView field from source. unbind clears those fields and then
 * hands off to the base class. totalLabel is absent here because initFixedBottom looks it up by
 * hand.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class CydaVikActivity_ViewBinding extends com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CydaVikActivity target;

  public CydaVikActivity_ViewBinding(CydaVikActivity target, View source) {
    // The base class binds its own fields first, so they exist by the time the subclass fields are
    // set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the view is missing or of
    // another type, so a layout without one of these ids fails at binding rather than on first
    // use.
    target.containerDepartureCydaVik = Utils.findRequiredViewAsType(source, R.id.containerDepartureCydaVik, "field 'containerDepartureCydaVik'", ViewGroup.class);
    target.labelDepartureDate = Utils.findRequiredViewAsType(source, R.id.labelDepartureDate, "field 'labelDepartureDate'", TextView.class);
    target.recyclerDepartureCydaVik = Utils.findRequiredViewAsType(source, R.id.recyclerDepartureCydaVik, "field 'recyclerDepartureCydaVik'", RecyclerView.class);
    target.containerArrivalCydaVik = Utils.findRequiredViewAsType(source, R.id.containerArrivalCydaVik, "field 'containerArrivalCydaVik'", ViewGroup.class);
    target.labelReturnDate = Utils.findRequiredViewAsType(source, R.id.labelReturnDate, "field 'labelReturnDate'", TextView.class);
    target.recyclerArrivalCydaVik = Utils.findRequiredViewAsType(source, R.id.recyclerArrivalCydaVik, "field 'recyclerArrivalCydaVik'", RecyclerView.class);
    target.viewFixedBottom = Utils.findRequiredViewAsType(source, R.id.viewFixedBottom, "field 'viewFixedBottom'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CydaVikActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerDepartureCydaVik = null;
    target.labelDepartureDate = null;
    target.recyclerDepartureCydaVik = null;
    target.containerArrivalCydaVik = null;
    target.labelReturnDate = null;
    target.recyclerArrivalCydaVik = null;
    target.viewFixedBottom = null;

    // The subclass fields are cleared before the base class clears its own, mirroring the order of
    // binding.
    super.unbind();
  }
}
