/*
 * Mutable holder of one text string that passes itself to a FormVisitor and returns the visitor's
 * int.
 */
package itinerary;

import app.cache.query.FormVisitor;

import adapter.Visitable;

public class TextValue implements Visitable<FormVisitor> {
    public String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public int accept(FormVisitor visitable) {
        return visitable.visitForm(this);
    }
}
