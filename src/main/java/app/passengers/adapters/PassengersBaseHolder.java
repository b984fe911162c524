package app.passengers.adapters;

import app.adapters.base.AdapterContract;
import app.adapters.base.BaseAdapter2;

/**
 * Adds nothing to BaseAdapter2. It only passes the delegate on to the superclass.
 */
public class PassengersBaseHolder extends BaseAdapter2 {
    public PassengersBaseHolder(AdapterContract delegate) {
        super(delegate);
    }
}
