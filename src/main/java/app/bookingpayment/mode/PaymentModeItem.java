/*
 * Pairs a ModeModel with a mutable selection flag. accept hands the item to a PaymentItemFactory
 * and returns whatever int its getPaymentItemLayout gives for it.
 */
package app.bookingpayment.mode;

import adapter.Visitable;

import app.bookingpayment.factory.PaymentItemFactory;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;

public class PaymentModeItem implements Visitable<PaymentItemFactory> {

    private  boolean selected;
    private ModeModel mode;

    public PaymentModeItem(ModeModel mode, boolean selected) {
        this.mode = mode;
        this.selected = selected;
    }

    public ModeModel getMode() {
        return mode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int accept(PaymentItemFactory paymentItemFactory) {
        return paymentItemFactory.getPaymentItemLayout(this);
    }

    /**
     * The no-argument constructor leaves mode null and selected false, so getMode can return null
     * for items built this way.
     */
    public PaymentModeItem() {}
}
