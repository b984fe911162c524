/*
 * Converts an API payment method response into the domain PaymentMethod; map copies the top-level
 * fields and delegates the mode list to mapModes, which fills missing values in each mode with
 * defaults.
 */
package app.payment.mapping;

import mapper.ReversibleMapper;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models.ApiResponseModes;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models.ApiResponsePaymentMethod;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodMapper
        implements ReversibleMapper<ApiResponsePaymentMethod, PaymentMethod> {

    private List<ModeModel> mapModes(List<ApiResponseModes> apiResponseModes) {
        // A null input list yields an empty list, never null.
        List<ModeModel> modes = new ArrayList<>();
        if(apiResponseModes != null) {
            for(final ApiResponseModes mode : apiResponseModes) {
                // A null type becomes 0, a null percentage or price becomes an empty string, a
                // null total to pay stays null, and points pass through as given; a mode with only
                // a name maps to (name, 0, "", "", points, null).
                ModeModel modeModel = new ModeModel(mode.getName(),mode.getType() != null ? mode.getType() : 0,mode.getPercentage() != null ? mode.getPercentage() : "",mode.getPrice() != null ? mode.getPrice() : "",
                        mode.getPoints(), mode.getTotalToPay() != null ? new PriceModel(mode.getTotalToPay()) : null);
                // Cash points are wrapped in a PriceModel only when present; otherwise
                // setCashPoints is not called.
                if(mode.getCashPoints() != null) {
                    modeModel.setCashPoints(mode.getCashPoints() != null ? new PriceModel(mode.getCashPoints()) : null);
                }

                modes.add(modeModel);
            }
        }
        return modes;

    }

    @Override public ApiResponsePaymentMethod toApi(PaymentMethod paymentMethod) {
        return null;
    }

    @Override
    public PaymentMethod map(ApiResponsePaymentMethod paymentMethod) {
        // A null response maps to null rather than throwing.
        PaymentMethod method = null;
        if (paymentMethod != null) {
          method = new PaymentMethod(paymentMethod.getType(), paymentMethod.getName(),paymentMethod.getGateway(),mapModes(paymentMethod.getModes()),paymentMethod.getInfo());
        }
        return method;
    }
}
