/*
 * Turns a domain PassengerModel into the API passenger request for the summary call. A missing
 * name, surname, email or identity document is replaced with an empty string, and the passenger's
 * discounts are mapped through a PaymentTypeMapper that wraps DiscountRequestMapper.
 */
package payment.summary;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

import app.passenger.model.PassengerDiscount;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountRequest;
import mappers.DiscountRequestMapper;

public class PassengerSummaryRequestMapper implements Mapper<PassengerModel, ApiSummaryPassengerRequest> {

    private final PaymentTypeMapper<PassengerDiscount, ApiDiscountRequest> discountMapper;

    public PassengerSummaryRequestMapper(DiscountRequestMapper passengerMapper) {
        this.discountMapper = new PaymentTypeMapper<>(passengerMapper);
    }

    @Override
    public ApiSummaryPassengerRequest map(PassengerModel model) {
        // Id and passenger type are passed on as they are, and only the four text fields get
        // defaults; for example, a passenger with no identity document is sent with an empty
        // document value, not null.
        return new ApiSummaryPassengerRequest(
                model.getId(),
                model.getTypePassenger(),
                model.getName() != null ? model.getName() : "",
                model.getSurname() != null ? model.getSurname() : "",
                model.getEmail() != null ? model.getEmail() : "",
                model.getDocumentIdentityUserModel() != null ? model.getDocumentIdentityUserModel().getValue() : "",
                discountMapper.map(model.getDiscountModels())
        );
    }
}
