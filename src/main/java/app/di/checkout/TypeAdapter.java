package app.di.checkout;

import adapters.BaseAdapter2;

/**
 * List adapter of the saved cards, with rows from the given TypeFactory.
 */
public class TypeAdapter extends BaseAdapter2 {

    public TypeAdapter(TypeFactory typeFactory) {
        super(typeFactory);
    }
}
