/*
 * Discount-backed passenger item that inherits all its state and checks and differs only by
 * choosing the provider's acumulative discount layout.
 */
package passenger.item;

import app.passenger.model.PassengerDiscount;

import discounts.DiscountViewTypeProvider;

public class SimplePassengerItem extends PassengerItem {

    public SimplePassengerItem(final PassengerDiscount data) {
        super(data);
    }

    @Override
    public int accept(DiscountViewTypeProvider provider) {
        return provider.getAcumulativeDiscountLayout(this);
    }
}
