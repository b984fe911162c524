/*
 * Adds to the adapter contract one view-type lookup for empty-passenger items and one for
 * passenger items.
 */
package app.passengers.adapter;

import adapter.AdapterContract;

import items.EmptyPassengerItem;
import items.PassengerItem;

public interface ViewTypeResolver extends AdapterContract {
    int getEmptyViewType(EmptyPassengerItem passengerItem);

    int getPassengerViewType(PassengerItem passengerItem);
}
