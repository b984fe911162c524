package items;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import adapter.Visitable;
import app.passengers.adapter.ViewTypeResolver;

/**
 * A row of the passenger selector for a passenger still to be filled in: its position in the
 * booking and its passenger type.
 */
public class EmptyPassengerItem implements Visitable<ViewTypeResolver> {
    public final PassengerModel passenger;
    public final int index;
    public final String label;

    public EmptyPassengerItem(PassengerModel passenger, int index) {
        this.passenger = passenger;
        this.index = index;
        this.label = passenger.getLabel();
    }

    @Override
    public int accept(ViewTypeResolver resolver) {
        return resolver.getEmptyViewType(this);
    }
}
