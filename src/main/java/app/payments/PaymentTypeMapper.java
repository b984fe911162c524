/*
 * Turns a PaymentMethod into a PaymentType model by its integer type code, building a different
 * model class for each known code. The optional info block adds detail to the points and wallet
 * entries. The mapper keeps no state; any code not listed gives null, so callers must check for
 * it.
 */
package app.payments;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.BizumModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.CreditCardWebModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.GooglePayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentMethod;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaypalModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PointsModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.WalletPaymentModel;

public class PaymentTypeMapper {

    public PaymentType toPaymentType(PaymentMethod paymentMethod) {
        // A null paymentMethod throws NullPointerException here, before any case is chosen.
        int type = paymentMethod.getType();
        switch (type) {
            case 8:
                // Types 8 and 6 are the only cases that pass getModes() on to the model.
                return new CreditCardWebModel(paymentMethod.getName(), type, paymentMethod.getModes());
            case 27:
                PaypalModel paypalModel = new PaypalModel(paymentMethod.getName(), type);
                // The payment type string is overridden only when this flag is set; otherwise the
                // model keeps what its constructor gives it.
                if (paymentMethod.isOgone()) {
                    paypalModel.setPaymentType("og_paypal");
                }
                return paypalModel;
            case 33:
                return new BizumModel(paymentMethod.getName(), type);
            case 40:
                return new GooglePayModel(paymentMethod.getName(), type);
            case 6:
                // Uses the four-argument constructor only when both the info block and its points
                // info are present; otherwise it falls back to name, type and modes.
                if (paymentMethod.getInfo() != null && paymentMethod.getInfo().getPointsInfo() != null) {
                    return new PointsModel(paymentMethod.getName(), type, paymentMethod.getModes(), paymentMethod.getInfo().getPointsInfo());
                } else {
                    return new PointsModel(paymentMethod.getName(), type, paymentMethod.getModes());
                }
            case 2:
                // Takes the discounted path only when info and both amount strings are non-null. A
                // non-numeric string makes parseDouble throw NumberFormatException, which leaves
                // this method.
                if (paymentMethod.getInfo() != null && paymentMethod.getInfo().getImportToPay() != null && paymentMethod.getInfo().getImportTotal() != null) {
                    double importToPay = Double.parseDouble(paymentMethod.getInfo().getImportToPay());
                    double importTotal = Double.parseDouble(paymentMethod.getInfo().getImportTotal());
                    // Builds the name followed by "(-", the formatted importToPay and "%)". For
                    // example, importToPay "10" shows 10 formatted by PriceModel as a percentage
                    // discount.
                    String textDiscount = paymentMethod.getName() + "(" + "-" + new PriceModel(importToPay).toAmountStringDiscounts() + "%)";
                    return new WalletPaymentModel(textDiscount, type, importToPay, importTotal);
                } else {
                    return new WalletPaymentModel(paymentMethod.getName(), type);
                }
            default:
                return null;
        }
    }

}
