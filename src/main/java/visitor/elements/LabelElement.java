/*
 * Element carrying one label string; accept casts the visitor to ElementVisitor, throwing
 * ClassCastException otherwise, and returns visitLabel's result.
 */
package visitor.elements;

import adapter.AdapterContract;
import adapter.Visitable;
import visitors.ElementVisitor;

public class LabelElement implements Visitable {

    public final String label;

    public LabelElement(final String label) {
        this.label = label;
    }

    @Override
    public int accept(final AdapterContract v) {
        return acceptVisitor((ElementVisitor) v);
    }

    public int acceptVisitor(final ElementVisitor v) {
        return v.visitLabel(this);
    }
}
