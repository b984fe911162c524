/*
 * Turns a payment code string into a PaymentType model: toPaymentType matches the exact code and
 * builds a new model carrying that code, returning null for a null or unknown code.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.BizumModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.CreditCardWebModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.GooglePayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaypalModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PointsModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.TokenModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.WalletPaymentModel;

public class PaymentTypeMapper {

    public PaymentTypeMapper(){
    }

    /**
     * Matching is case-sensitive: "bizum" gives BizumModel("bizum", 0), but "Bizum" falls to
     * default and yields null, which callers must handle.
     */
    public PaymentType toPaymentType(String code){
        // Needed because a switch on a null String throws NullPointerException.
        if (code != null) {
            switch (code) {
                case "creditCard":
                    return new CreditCardWebModel(code, 0, null);
                case "paypal":
                    return new PaypalModel(code, 0);
                case "points":
                    return new PointsModel(code, 0, null);
                case "wallet":
                    return new WalletPaymentModel(code, 0);
                case "bizum":
                    return new BizumModel(code, 0);
                case "google":
                    return new GooglePayModel(code, 0);
                // TokenModel receives only the code, while the other models also get 0.
                case "token":
                    return new TokenModel(code);
                // Builds the same PaypalModel type as "paypal"; only the stored code string tells
                // them apart.
                case "og_paypal":
                    return new PaypalModel(code, 0);
                default:
                    return null;
            }
        }
        return null;
    }
}
