package app.itinerary.rows;

import locations.LocationData;

import baseadapters.AdapterContract;

/**
 * Adds a per-item layout choice to the adapter contract.
 */
public interface ItineraryRowFactory extends AdapterContract {
    int getLayoutId(LocationData item);
}
