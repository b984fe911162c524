/*
 * Immutable list item pairing an id with a title label, both stored as given; its description is
 * always the empty string.
 */
package app.premium;

import app.ui.list.ListItem;

public class IdentifiedItem implements ListItem {
  private final String itemId;
  private final String label;

  public IdentifiedItem(String itemId, String label) {
    this.itemId = itemId;
    this.label = label;
  }

  @Override public String getTitle() {
    return label;
  }

  @Override public String getId() {
    return itemId;
  }

  @Override public String getDescription() {
    return "";
  }
}
