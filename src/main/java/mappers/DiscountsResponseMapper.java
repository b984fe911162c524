/*
 * Converts an ApiResponseDiscountsModel into TypePassengerDiscounts. It pairs a passenger type
 * built from the response's type code with the mapped discount data.
 */
package mappers;

import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountResponse;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiResponseDiscountsModel;

import app.common.id.TypePassengerFactory;
import app.passenger.model.PassengerDiscount;
import app.passenger.model.TypePassengerDiscounts;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

public class DiscountsResponseMapper implements Mapper<ApiResponseDiscountsModel, TypePassengerDiscounts> {

    private final PaymentTypeMapper<ApiDiscountResponse, PassengerDiscount> discountMapper;

    public DiscountsResponseMapper(DiscountResponseMapper discountMapper) {
        // Wraps the single-discount mapper in a PaymentTypeMapper, which map then applies to the
        // response's discount field.
        this.discountMapper = new PaymentTypeMapper<>(discountMapper);
    }

    @Override
    public TypePassengerDiscounts map(ApiResponseDiscountsModel apiResponseDiscountsModel) {
        return new TypePassengerDiscounts(
                TypePassengerFactory
                        .createType(apiResponseDiscountsModel.type, "", 0, 0, true),
                discountMapper.map(apiResponseDiscountsModel.discount)
        );
    }
}
