package app.passengers.adapters;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * Adds nothing to VisitableAdapter. It only passes the delegate on to the superclass.
 */
public class PassengersBaseHolder extends VisitableAdapter {
    public PassengersBaseHolder(AdapterContract delegate) {
        super(delegate);
    }
}
