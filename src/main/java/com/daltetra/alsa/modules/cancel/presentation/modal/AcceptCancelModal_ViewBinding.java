/*
 * Attaches the dialog layout's title and message views to the modal's fields and detaches them
 * again, while the parent binding handles the views of the base two-button modal.
 */
package com.daltetra.alsa.modules.cancel.presentation.modal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public class AcceptCancelModal_ViewBinding extends TwoButtonsModal_ViewBinding {
  private AcceptCancelModal target;

  public AcceptCancelModal_ViewBinding(AcceptCancelModal target, View source) {
    super(target, source);

    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AppCompatTextView.class);
    target.viewMessage = Utils.findRequiredViewAsType(source, R.id.view_message, "field 'viewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AcceptCancelModal target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.viewMessage = null;

    super.unbind();
  }
}
