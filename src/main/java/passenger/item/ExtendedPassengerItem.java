/*
 * Discount-backed passenger item that takes all its state and checks from its base and only picks
 * the provider's not-acumulative discount layout.
 */
package passenger.item;

import app.passenger.model.PassengerDiscount;

import discounts.DiscountViewTypeProvider;

public class ExtendedPassengerItem extends PassengerItem {

    public ExtendedPassengerItem(final PassengerDiscount data) {
        super(data);
    }

    @Override
    public int accept(DiscountViewTypeProvider provider) {
        return provider.getNotAcumulativeDiscountLayout(this);
    }
}
