/*
 * Visitor step that turns an ItemGroup into an int result.
 */
package app.cache.query;

import itinerary.ItemGroup;

import adapter.AdapterContract;

public interface ResultVisitor extends AdapterContract {
    int visitResult(ItemGroup itemGroup);
}
