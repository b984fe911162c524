/*
 * Binds three required views into a FeeFlexDialog: button_x, button_add and text_sub_description.
 * It nulls them again on unbind.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class FeeFlexDialog_ViewBinding implements Unbinder {
  private FeeFlexDialog holder;

  public FeeFlexDialog_ViewBinding(FeeFlexDialog target, View source) {
    this.holder = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.button_x, "field 'buttonClose'", ImageView.class);
    // button_add must be a RedButton, or the type check fails during construction.
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.button_add, "field 'buttonAdd'", RedButton.class);
    target.textSubDescription = Utils.findRequiredViewAsType(source, R.id.text_sub_description, "field 'textSubDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeeFlexDialog target = holder;
    // Called after the bindings are cleared, this throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.buttonClose = null;
    target.buttonAdd = null;
    target.textSubDescription = null;
  }
}
