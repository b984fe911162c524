/*
 * Binds the three RecyclerView fields of DepartStationActivity to views in the layout after the
 * superclass binds its own. unbind releases them in reverse order: these fields first, then the
 * superclass bindings.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationActivity_ViewBinding;

public class DepartStationActivity_ViewBinding extends SelectorStationActivity_ViewBinding {
  private DepartStationActivity target;

  @UiThread
  public DepartStationActivity_ViewBinding(DepartStationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, naming
    // the field in its message.
    target.recyclerGeo = Utils.findRequiredViewAsType(source, R.id.recyclerGeo, "field 'recyclerGeo'", RecyclerView.class);
    target.recyclerFreq = Utils.findRequiredViewAsType(source, R.id.recyclerFreq, "field 'recyclerFreq'", RecyclerView.class);
    target.recyclerPriorities = Utils.findRequiredViewAsType(source, R.id.recyclerPriorities, "field 'recyclerPriorities'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartStationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGeo = null;
    target.recyclerFreq = null;
    target.recyclerPriorities = null;

    super.unbind();
  }
}
