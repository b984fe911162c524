/*
 * A data-free visitable outside the AdditionalService hierarchy that routes visitors to
 * visitSimpleService instead of a visit overload.
 */
package app.additionalservices.model;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import adapter.Visitable;

public class SimpleAdditionalService implements Visitable<AdditionalServiceVisitor> {
    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        return additionalServiceVisitor.visitSimpleService(this);
    }
}
