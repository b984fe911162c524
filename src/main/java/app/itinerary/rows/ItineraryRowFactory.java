/*
 * Adds to AdapterContract a layout id lookup for each LocationData item.
 */
package app.itinerary.rows;

import location.LocationData;

import adapter.AdapterContract;

public interface ItineraryRowFactory extends AdapterContract {
    int getLayoutId(LocationData item);
}
