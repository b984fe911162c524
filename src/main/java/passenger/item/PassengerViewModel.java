/*
 * Wraps a PassengerModel for a selectable passenger list. Display fields are read straight from
 * the model, while the selected, editable and visible flags are kept as the item's own state. The
 * layout choice goes through accept, which casts the adapter to a passenger visitor and lets it
 * visit this item.
 */
package passenger.item;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import adapter.AdapterContract;
import adapter.Visitable;
import visitor.PassengerSelectableVisitor;

public class PassengerViewModel implements Visitable {

    private final PassengerModel passenger;
    /**
     * Items start unselected, not editable and visible.
     */
    private boolean selected = false;
    private boolean editable = false;
    private boolean visible = true;

    public PassengerViewModel(PassengerModel passenger) {
        this.passenger = passenger;
    }

    @Override
    public int accept(AdapterContract adapter) {
        // The adapter must also be a PassengerSelectableVisitor, or this cast throws
        // ClassCastException.
        return this.visit((PassengerSelectableVisitor) adapter);
    }

    public String getPersonName() {
        return passenger.getPersonModel().getName();
    }

    public String getAvatarName() {
        return passenger.getNameAvatar();
    }

    public PassengerModel getPassenger() {
        return passenger;
    }

    public String getSurname() {
        return passenger.getSurname();
    }

    public int getDocumentType() {
        return passenger.getDocumentIdentityUserModel().getOrdinalTypeDocumentIdentity();
    }

    public Integer getPersonKey() {
        // Returns null instead of a key when the passenger has no person, so callers must handle a
        // missing key.
        if (passenger.hasPerson()) {
            return passenger.getPersonModel().getUniqueKey().getValue();
        } else {
            return null;
        }
    }

    public String getDocumentNumber() {
        return passenger.getDocumentIdentityUserModel().getValue();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int visit(PassengerSelectableVisitor visitor) {
        return visitor.visit(this);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
