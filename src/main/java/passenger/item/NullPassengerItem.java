/*
 * Base for placeholder items that have no discount data behind them: every check returns false and
 * every setter is ignored. Subclasses supply only accept, which picks the layout through the
 * provider.
 */
package passenger.item;

import discounts.LargeFamiliesCardView;

public abstract class NullPassengerItem implements LargeFamiliesCardView {
    @Override
    public boolean isLargeFamiliesCardRequired() {
        return false;
    }

    @Override
    public boolean isLargeFamiliesCardValid() {
        return false;
    }

    @Override
    public boolean isPassengerValid() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * Ignoring the value keeps isSelected false, so these items can never become selected.
     */
    @Override
    public void setSelected(boolean selected) {
        //Do nothing.
    }

    @Override
    public void setLargeFamiliesCardNumber(String text) {
        //Do nothing.
    }

    @Override
    public void setLargeFamiliesCardNumberExpiryDate(String text) {
        //Do nothing.
    }
}
