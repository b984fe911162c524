/*
 * Wraps a PassengerModel for the passenger list, copying its key and name fields at construction.
 * It asks a PassengersAdapterDelegate for the layout to use.
 */
package app.passengers.model;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import adapter.Visitable;

import app.passengers.adapters.PassengersAdapterDelegate;

public class PassengerViewModel implements Visitable<PassengersAdapterDelegate> {

    private final PassengerModel passengerModel;
    public IntegerUniqueKey uniqueKey;
    public String nameAvatar;
    public String name;
    public String surname;

    public PassengerViewModel(PassengerModel passengerModel) {
        // The model must not be null, because its getters are called right away. Later changes to
        // the model are not seen through the copied fields.
        this.passengerModel = passengerModel;
        this.uniqueKey = passengerModel.getUniqueKey();
        this.nameAvatar = passengerModel.getNameAvatar();
        this.name = passengerModel.getName();
        this.surname = passengerModel.getSurname();
    }

    public String getName() {
        // Null becomes an empty string, so the name can be shown without a check.
        return name != null ? name :"";
    }
    public PassengerModel getPassengerModel() {
        return passengerModel;
    }
    public String getSurname() {
        return surname != null ? surname :"";
    }

    @Override
    public int accept(PassengersAdapterDelegate adapterDelegate) {
        return adapterDelegate.getItemLayout(this);
    }
}
