/*
 * Visitor step that turns an ItemsSummary into an int result.
 */
package app.cache.visitor;

import cart.ItemsSummary;

import adapter.AdapterContract;

public interface ItineraryVisitor extends AdapterContract {
    int visitItinerary(ItemsSummary itemsSummary);
}
