/*
 * Maps each ModeModel to a new PaymentModeItem built from that model with its flag set to false.
 */
package payment;

import app.bookingpayment.mode.PaymentModeItem;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;

import mapper.ReversibleMapper;

public class PaymentModeMapper implements ReversibleMapper<ModeModel, PaymentModeItem> {

    public PaymentModeMapper() {}

    @Override
    public ModeModel reverse(PaymentModeItem paymentModeItem) {
        return null;
    }

    @Override
    public PaymentModeItem map(ModeModel source) {
        // The boolean argument is always false here, and the source is passed through unchecked.
        return new PaymentModeItem(source, false);
    }
}
