/*
 * Wraps a booked passenger for the seat and service pickers and keeps the picker's state for it:
 * the seat label and price, whether the seat was assigned or picked, and separate outgoing and
 * return selections. Serialising it also serialises passengerInfo and uniqueKey, so their types
 * must be Serializable.
 */
package passengers;

import adapter.Visitable;
import app.additionalservices.selector.SelectorPassengerDelegate;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.io.Serializable;

/**
 * A passenger as listed in the seat and service pickers; passengerInfo is the booked passenger.
 */
public class SelectorPassengerModel implements Serializable, Visitable<SelectorPassengerDelegate> {

    private final PassengerModel passengerInfo;
    public IntegerUniqueKey uniqueKey;
    public String name;
    public String avatarText;
    /**
     * The passenger's number in the picker (see setPosition), shown on the seat the passenger holds.
     */
    public String label;
    private String seat;
    /**
     * Starts at 0, so hasGrossPrice stays false until a price is set.
     */
    private Double seatPrice = 0.;
    private boolean seatAssigned;
    private boolean selected;
    private boolean outgoingSelected;
    private boolean returnSelected;

    public SelectorPassengerModel(PassengerModel passengerInfo) {
        this.passengerInfo = passengerInfo;
        // uniqueKey, name and avatarText are read from the passenger once, here; after this they
        // change only through these public fields.
        this.uniqueKey = passengerInfo.getUniqueKey();
        this.name = passengerInfo.getName();
        this.avatarText = passengerInfo.getNameAvatar();
    }

    public PassengerModel getPassenger() {
        return passengerInfo;
    }

    @Override
    public int accept(SelectorPassengerDelegate factory) {
        return factory.getLayoutId(this);
    }

    public String getName() {
        return name;
    }

    public int getPassengerId() {
        return passengerInfo.getId();
    }

    public void setPosition(int position) {
        // Writes the number as given, with no offset: position 3 gives the label "3".
        this.label = String.valueOf(position);
    }

    public String getSeat() {
        return seat;
    }

    public void setSeatLabel(String seat) {
        this.seat = seat;
    }

    public void setSeatAssigned(boolean seatAssigned) {
        this.seatAssigned = seatAssigned;
    }

    /**
     * A seat that came with the booking: assigned to this passenger but not picked on the map.
     */
    public boolean isPreallocated() {
        // With seatAssigned true and selected false this is true; once setSelected(true) runs it
        // turns false, whatever the assignment.
        return seatAssigned && !selected;
    }

    public Double getSeatPrice() {
        return seatPrice;
    }

    public void setSeatPrice(Double seatPrice) {
        this.seatPrice = seatPrice;
    }

    /** The seat's price as the app writes prices, e.g. "2,50 €". */
    public String getGrossPrice() {
        return new PriceModel(seatPrice).toPriceString();
    }

    public boolean hasGrossPrice() {
        // False for a null, zero or negative price; 2.5 gives true.
        return seatPrice != null && seatPrice > 0;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Outgoing and return selections are kept apart from selected, which only isPreallocated
     * reads.
     */
    public boolean isOutgoingSelected() {
        return outgoingSelected;
    }

    public void setOutgoingSelected(boolean outgoingSelected) {
        this.outgoingSelected = outgoingSelected;
    }

    public boolean isReturnSelected() {
        return returnSelected;
    }

    public void setReturnSelected(boolean returnSelected) {
        this.returnSelected = returnSelected;
    }

    /**
     * Returns the same object as getPassenger.
     */
    public PassengerModel getPassengerInfo() {
        return passengerInfo;
    }
}
