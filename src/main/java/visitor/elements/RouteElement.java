/*
 * Element without data; accept narrows the AdapterContract to ElementVisitor and returns whatever
 * visitRoute gives back.
 */
package visitor.elements;

import adapter.AdapterContract;
import adapter.Visitable;
import visitors.ElementVisitor;

public class RouteElement implements Visitable {

    @Override
    public int accept(final AdapterContract v) {
        return acceptVisitor((ElementVisitor) v);
    }

    public int acceptVisitor(final ElementVisitor v) {
        return v.visitRoute(this);
    }
}
