package items;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import adapter.Visitable;
import app.passengers.adapter.ViewTypeResolver;

/**
 * A row of the passenger selector for a passenger whose data is already filled in: the initials
 * for the avatar, the full name and the passenger type.
 */
public class PassengerItem implements Visitable<ViewTypeResolver> {
    private final PassengerModel passenger;

    public PassengerItem(PassengerModel passenger) {
        this.passenger = passenger;
    }

    public PassengerModel getPassenger() {
        return passenger;
    }

    public String getInitials() {
        return passenger.getNameAvatar();
    }

    public String getLabel() {
        return passenger.getNameSurname();
    }

    public String getSubLabel() {
        return passenger.getLabel();
    }

    @Override
    public int accept(ViewTypeResolver resolver) {
        return resolver.getPassengerViewType(this);
    }
}
