/*
 * Null-behaving item that differs from its base only by asking the provider for the passenger info
 * layout.
 */
package passenger.item;

import discounts.DiscountViewTypeProvider;

public class EmptyPassengerItem extends NullPassengerItem {
    @Override
    public int accept(DiscountViewTypeProvider provider) {
        return provider.getPassengerInfoLayout(this);
    }
}
