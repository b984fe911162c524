/*
 * Looks up the arrow and separator views for the transfer-head holder after the base binding has
 * found the shared labels. It releases them in reverse order: this class's fields are cleared
 * first, then the base unbind runs. Its own target reference is nulled on the first unbind, so a
 * repeated unbind throws before touching the base.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public class BusTravelDetailTransferHeadViewHolder_ViewBinding extends BusTravelDetailViewHolder_ViewBinding {
    private BusTravelDetailTransferHeadViewHolder target;

    public BusTravelDetailTransferHeadViewHolder_ViewBinding(BusTravelDetailTransferHeadViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.imgArrow = Utils.findRequiredViewAsType(source, 2131362507, "field 'imgArrow'", ImageView.class);
        target.lineSeparator = Utils.findRequiredViewAsType(source, 2131362692, "field 'lineSeparator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusTravelDetailTransferHeadViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgArrow = null;
        target.lineSeparator = null;

        super.unbind();
    }
}
