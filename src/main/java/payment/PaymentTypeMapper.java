/*
 * Wraps a PaymentType in a PaymentOption, then adjusts the option according to the concrete type.
 * Token payments fill in description, code and displayed from their card data, points payments
 * hide the option, and Google Pay sets displayed from its priority. Any other type keeps
 * PaymentOption's defaults.
 */
package payment;

import app.bookingpayment.mode.PaymentOption;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.GooglePayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PointsModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.TokenModel;

import mapper.Mapper;

public class PaymentTypeMapper implements Mapper<PaymentType, PaymentOption> {

    public PaymentTypeMapper() {}

    @Override
    public PaymentOption map(PaymentType source) {
        // Every option starts from the source itself. The checks below are independent ifs, so a
        // type that matched several of them would have each applied in order.
        PaymentOption paymentOption = new PaymentOption(source);

        if (source instanceof TokenModel) {
            TokenModel tokenModel = (TokenModel) source;
            // The encoded card text becomes the description, the card type becomes the code, and
            // the priority flag decides whether the option is displayed.
            paymentOption.setDescription(tokenModel.getCardEncoded());
            paymentOption.setCode(tokenModel.getCardType());
            paymentOption.setDisplayed(tokenModel.isPriority());
        }

        if (source instanceof PointsModel) {
            paymentOption.setVisible(false);
        }

        if (source instanceof GooglePayModel) {
            GooglePayModel googlePayModel = (GooglePayModel) source;
            paymentOption.setDisplayed(googlePayModel.isPriority());
        }

        return paymentOption;
    }
}
