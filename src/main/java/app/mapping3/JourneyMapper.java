/*
 * Converts a PassengerDiscount into the list item used to display it.
 */
package app.mapping3;

import mapper.Mapper;
import app.passenger.model.PassengerDiscount;
import passenger.item.ExtendedPassengerItem;
import passenger.item.PassengerItem;
import passenger.item.SimplePassengerItem;

public class JourneyMapper implements Mapper<PassengerDiscount, PassengerItem> {
    public JourneyMapper() {}

    @Override
    public PassengerItem map(final PassengerDiscount item) {
        // Combinable discounts get a SimplePassengerItem; all others get an ExtendedPassengerItem.
        return item.isCombinable()
                ? new SimplePassengerItem(item)
                : new ExtendedPassengerItem(item);
    }
}
