package app.passengers.adapter;

import app.adapter.AdapterContract;

import app.passengers.items.EmptyPassengerItem;
import app.passengers.items.PassengerItem;

/**
 * Returns a view type for each item kind. Implementations must return ids that createViewHolder
 * maps back to a holder.
 */
public interface ViewTypeResolver extends AdapterContract {
    int getEmptyViewType(EmptyPassengerItem passengerItem);

    int getPassengerViewType(PassengerItem passengerItem);
}
