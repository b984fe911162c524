/*
 * Wires the modal's title and message text views for ButterKnife, after the two-button parent
 * binding has run. unbind clears these two fields before the parent releases its own, and it can
 * run only once.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal_ViewBinding;

public final class AcceptCancelListenerModal_ViewBinding
    extends TwoButtonsModal_ViewBinding {
  private AcceptCancelListenerModal target;

  public AcceptCancelListenerModal_ViewBinding(AcceptCancelListenerModal target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or the view is of
    // another type, so both ids must exist in the inflated layout.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", AppCompatTextView.class);
    target.viewMessage = Utils.findRequiredViewAsType(source, R.id.viewMessage, "field 'viewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AcceptCancelListenerModal target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.viewMessage = null;

    super.unbind();
  }
}
