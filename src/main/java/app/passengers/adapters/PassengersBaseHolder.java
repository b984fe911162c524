package app.passengers.adapters;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * Adds nothing to BaseAdapter2. It only passes the delegate on to the superclass.
 */
public class PassengersBaseHolder extends BaseAdapter2 {
    public PassengersBaseHolder(AdapterContract delegate) {
        super(delegate);
    }
}
