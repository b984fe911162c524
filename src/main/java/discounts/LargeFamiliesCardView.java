/*
 * A visitable list item carrying a large-families card number, expiry date, selection state and
 * validity checks.
 */
package discounts;

import adapter.Visitable;

public interface LargeFamiliesCardView extends Visitable<DiscountViewTypeProvider>  {
  void setLargeFamiliesCardNumber(String serial);

  void setLargeFamiliesCardNumberExpiryDate(String expiryDate);

  boolean isLargeFamiliesCardValid();
  boolean isLargeFamiliesCardRequired();
  boolean isSelected();
  boolean isPassengerValid();
  void setSelected(boolean selected);
}
