/*
 * Wraps a passenger model as a list item; accept passes this item to the given
 * ObreNixViewHolderFactory and returns the layout id it chooses.
 */
package passenger.visit;

import adapter.Visitable;

import app.presentation.passengers.ObreNixViewHolderFactory;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

public class PassengerVisitable implements Visitable<ObreNixViewHolderFactory> {

    private final PassengerModel passenger;

    public PassengerVisitable(PassengerModel passenger) {
        this.passenger = passenger;
    }

    public PassengerModel getPassenger() {
        return passenger;
    }

    @Override
    public int accept(ObreNixViewHolderFactory factory) {
        return factory.getLayoutId(this);
    }
}
