/*
 * Standalone placeholder item that answers false to every check and ignores every setter, so its
 * state never changes. It behaves like the null items but does not extend their base, and it maps
 * to the provider's passenger header layout.
 */
package passenger.item;

import discounts.DiscountViewTypeProvider;
import discounts.LargeFamiliesCardView;

public class NoPassengerItem implements LargeFamiliesCardView {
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
    public int accept(DiscountViewTypeProvider provider) {
        return provider.getPassengerHeaderLayout(this);
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * Selection is ignored, so isSelected stays false after any call.
     */
    @Override
    public void setSelected(boolean selected) {
        // do nothing
    }

    @Override
    public void setLargeFamiliesCardNumber(String text) {
        // do nothing
    }

    @Override
    public void setLargeFamiliesCardNumberExpiryDate(String text) {
        // do nothing
    }
}
