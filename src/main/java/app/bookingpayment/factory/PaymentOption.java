/*
 * Immutable list item that shows a name as its title and uses an id as its key.
 */
package app.bookingpayment.factory;

import app.ui.list.ListItem;

public class PaymentOption implements ListItem {
  private final String id;
  private final String name;

  public PaymentOption(String id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override public String getTitle() {
    return this.name;
  }

  @Override public String getId() {
    return this.id;
  }

  /**
   * No description is ever given, so callers always get null.
   */
  @Override public String getDescription() {
    return null;
  }
}
