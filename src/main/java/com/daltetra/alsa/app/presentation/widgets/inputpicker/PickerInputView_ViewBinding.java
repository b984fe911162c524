/*
 * Binds the three child views of the picker field by id. The constructor looks each one up in
 * source and stores it in the target, failing if an id is missing or has another type, and unbind
 * clears the fields.
 */
package com.daltetra.alsa.app.presentation.widgets.inputpicker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PickerInputView_ViewBinding implements Unbinder {
  private PickerInputView target;

  public PickerInputView_ViewBinding(PickerInputView target, View source) {
    this.target = target;

    target.viewLabel = Utils.findRequiredViewAsType(source, R.id.view_label, "field 'viewLabel'", AppCompatTextView.class);
    target.viewValue = Utils.findRequiredViewAsType(source, R.id.view_value, "field 'viewValue'", AppCompatTextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PickerInputView target = this.target;
    // A second unbind throws, since the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLabel = null;
    target.viewValue = null;
    target.imageCheck = null;
  }
}
