/*
 * Binds ViewRowFilter's icon, name, description and arrow views from an inflated view onto its
 * fields, and clears them on unbind.
 */
package com.daltetra.alsa.modules.filters.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ViewRowFilter_ViewBinding implements Unbinder {
  private ViewRowFilter target;

  public ViewRowFilter_ViewBinding(ViewRowFilter target, View source) {
    this.target = target;

    // Throws if an id is missing from source or its view has another type, naming the field.
    target.imgRowFilter = Utils.findRequiredViewAsType(source, R.id.img_row_filter, "field 'imgRowFilter'", ImageView.class);
    target.labelRowNameFilter = Utils.findRequiredViewAsType(source, R.id.label_row_name_filter, "field 'labelRowNameFilter'", TextView.class);
    target.labelRowDescriptionFilter = Utils.findRequiredViewAsType(source, R.id.label_row_description_filter, "field 'labelRowDescriptionFilter'", TextView.class);
    target.arrowFilter = Utils.findRequiredViewAsType(source, R.id.arrow_filter, "field 'arrowFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewRowFilter target = this.target;
    // A second unbind fails here; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRowFilter = null;
    target.labelRowNameFilter = null;
    target.labelRowDescriptionFilter = null;
    target.arrowFilter = null;
  }
}
