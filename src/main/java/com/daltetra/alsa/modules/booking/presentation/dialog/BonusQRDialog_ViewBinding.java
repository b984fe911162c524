/*
 * Assigns the twelve views of a BonusQRDialog to its fields and nulls them on unbind. Each lookup
 * is required, so the layout must contain every id below with a matching view type. Otherwise
 * construction throws, and the fields after the failing lookup are left unset.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class BonusQRDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to reject a
   * second call.
   */
  private BonusQRDialog target;

  public BonusQRDialog_ViewBinding(BonusQRDialog target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDocument = Utils.findRequiredViewAsType(source, R.id.textDocument, "field 'textDocument'", TextView.class);
    // The QR image and the two ConstraintLayout containers are type-checked as well, so changing
    // their view class in the layout breaks these lookups.
    target.imageQrModal = Utils.findRequiredViewAsType(source, R.id.imageQrModal, "field 'imageQrModal'", ImageView.class);
    target.textFrom = Utils.findRequiredViewAsType(source, R.id.textFrom, "field 'textFrom'", TextView.class);
    target.textTo = Utils.findRequiredViewAsType(source, R.id.textTo, "field 'textTo'", TextView.class);
    target.textLocator = Utils.findRequiredViewAsType(source, R.id.textLocator, "field 'textLocator'", TextView.class);
    target.viewDiscounts = Utils.findRequiredViewAsType(source, R.id.viewDiscounts, "field 'viewDiscounts'", ConstraintLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.textDiscount, "field 'textDiscount'", TextView.class);
    target.textQR = Utils.findRequiredViewAsType(source, R.id.textQR, "field 'textQR'", TextView.class);
    target.viewQR = Utils.findRequiredViewAsType(source, R.id.viewQR, "field 'viewQR'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BonusQRDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, after target has been cleared.
    target.buttonClose = null;
    target.textTitle = null;
    target.textName = null;
    target.textDocument = null;
    target.imageQrModal = null;
    target.textFrom = null;
    target.textTo = null;
    target.textLocator = null;
    target.viewDiscounts = null;
    target.textDiscount = null;
    target.textQR = null;
    target.viewQR = null;
  }
}
