package app.di.checkout;

import adapters.VisitableAdapter;

/**
 * List adapter of the saved cards, with rows from the given TypeFactory.
 */
public class TypeAdapter extends VisitableAdapter {

    public TypeAdapter(TypeFactory typeFactory) {
        super(typeFactory);
    }
}
