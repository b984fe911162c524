/*
 * Null-behaving item that differs from its base only by choosing the provider's discount info
 * layout.
 */
package passenger.item;

import discounts.DiscountViewTypeProvider;

public class NullExtendedItem extends NullPassengerItem {
    @Override
    public int accept(DiscountViewTypeProvider provider) {
        return provider.getDiscountInfoLayout(this);
    }
}
