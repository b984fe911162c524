/*
 * Wraps one PassengerDiscount as a list item. The item's checks are read from the discount data,
 * while selection and the large-family card entries are kept as the item's own mutable state.
 * Subclasses add only accept, which picks the layout through the provider. Equality depends only
 * on the wrapped data, not on the subclass or on the local state.
 */
package passenger.item;

import app.passenger.model.PassengerDiscount;

import discounts.LargeFamiliesCardView;

public abstract class PassengerItem implements LargeFamiliesCardView {

    private final PassengerDiscount data;
    private boolean selected = false;
    /**
     * Both card fields start empty, not null, so the getters return "" until a setter runs.
     */
    private String largeFamiliesCardNumber = "";
    private String largeFamiliesCardNumberExpiryDate = "";

    public PassengerItem(final PassengerDiscount data) {
        this.data = data;
    }

    @Override
    public boolean isLargeFamiliesCardRequired() {
        return data.isPrepaid();
    }

    @Override
    public boolean isLargeFamiliesCardValid() {
        return data.isCombinable();
    }

    /**
     * Valid exactly when the discount has ticket text; empty text still counts as valid.
     */
    @Override
    public boolean isPassengerValid() {
        return data.getTicketText() != null;
    }

    public PassengerDiscount getData() {
        return data;
    }

    public String getDocumentNumber() {
        return data.getSecondaryCode();
    }

    public String getLargeFamiliesCardNumber() {
        return largeFamiliesCardNumber;
    }

    public String getLargeFamiliesCardNumberExpiryDate() {
        return largeFamiliesCardNumberExpiryDate;
    }

    public String getName() {
        return data.getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PassengerItem)) {
            return false;
        }
        boolean result;
        final PassengerItem other = (PassengerItem) obj;

        // Selection and card entries are ignored, so two items with equal data are equal whatever
        // their state. A null data field throws NullPointerException here.
        result = data.equals(other.data);

        return result;
    }

    public int getPassengerType() {
        return data.getTypeCode();
    }

    public boolean isDisabled() {
        return data.hasSecondaryCode();
    }

    public boolean isFamilyCard() {
        return data.isFamilyType();
    }

    @Override
    public int hashCode() {
        // The hash depends only on the runtime class, so all items of one subclass share a hash.
        return getClass().hashCode();
    }

    public boolean isResident() {
        return data.isSpecialType();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setLargeFamiliesCardNumber(String text) {
        this.largeFamiliesCardNumber = text;
    }

    @Override
    public void setLargeFamiliesCardNumberExpiryDate(String text) {
        this.largeFamiliesCardNumberExpiryDate = text;
    }
}
