/*
 * Binds the dialog's recycler_payments_type view into its field and clears that field again on
 * unbind; each binding supports a single unbind.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class PaymentTypeSelectorModal_ViewBinding implements Unbinder {
    private PaymentTypeSelectorModal target;

    public PaymentTypeSelectorModal_ViewBinding(PaymentTypeSelectorModal target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView, and
        // names the field in the error message.
        target.recyclerPaymentsType = Utils.findRequiredViewAsType(source, R.id.recycler_payments_type, "field 'recyclerPaymentsType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaymentTypeSelectorModal target = this.target;
        // A second unbind finds target already nulled and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerPaymentsType = null;
    }
}
