/*
 * Binds the row's wrapper and its left, right and center areas by id. The constructor finds each
 * one as a ViewGroup in source and stores it in the target, failing if one is missing or of
 * another type, and unbind sets all four fields back to null.
 */
package com.daltetra.alsa.app.presentation.widgets.item;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class DefaultItemCustomView_ViewBinding implements Unbinder {
  private DefaultItemCustomView target;

  public DefaultItemCustomView_ViewBinding(DefaultItemCustomView target, View source) {
    this.target = target;

    target.viewWrapperAreas = Utils.findRequiredViewAsType(source, R.id.view_wrapper_areas, "field 'viewWrapperAreas'", ViewGroup.class);
    target.viewAreaLeft = Utils.findRequiredViewAsType(source, R.id.view_area_left, "field 'viewAreaLeft'", ViewGroup.class);
    target.viewAreaRight = Utils.findRequiredViewAsType(source, R.id.view_area_right, "field 'viewAreaRight'", ViewGroup.class);
    target.viewAreaCenter = Utils.findRequiredViewAsType(source, R.id.view_area_center, "field 'viewAreaCenter'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DefaultItemCustomView target = this.target;
    // Only one unbind is allowed; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWrapperAreas = null;
    target.viewAreaLeft = null;
    target.viewAreaRight = null;
    target.viewAreaCenter = null;
  }
}
