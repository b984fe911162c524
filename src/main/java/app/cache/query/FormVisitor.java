/*
 * Visitor step that turns a TextValue into an int result.
 */
package app.cache.query;

import itinerary.TextValue;

import adapter.AdapterContract;

public interface FormVisitor extends AdapterContract {

    int visitForm(TextValue textValue);
}
