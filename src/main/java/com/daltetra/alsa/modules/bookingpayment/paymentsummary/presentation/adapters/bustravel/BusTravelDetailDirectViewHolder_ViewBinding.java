/*
 * Attaches the two extra views of the direct-journey holder on top of the base bindings and
 * detaches them again. The super constructor binds the shared labels first. unbind clears this
 * class's reference and fields, then hands over to the base unbind, so a second call throws here
 * before reaching the base.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public class BusTravelDetailDirectViewHolder_ViewBinding extends BusTravelDetailViewHolder_ViewBinding {
    private BusTravelDetailDirectViewHolder target;

    public BusTravelDetailDirectViewHolder_ViewBinding(BusTravelDetailDirectViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.imgArrow = Utils.findRequiredViewAsType(source, 2131362507, "field 'imgArrow'", ImageView.class);
        target.lineSeparator = Utils.findRequiredViewAsType(source, 2131362692, "field 'lineSeparator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusTravelDetailDirectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgArrow = null;
        target.lineSeparator = null;

        super.unbind();
    }
}
