/*
 * Tile whose id is chosen by the caller. increment appends a CustomItem and decrement removes the
 * oldest item, the one at index 0.
 */
package app.tiles;

import items.CustomItem;

public class CustomTile extends Tile {

  public CustomTile(int id, String title, int width, int height, boolean vertical) {
    super(id, title, width, height, vertical);
  }

  @Override
  public void decrement() {
    items.remove(0);
  }

  @Override
  public void increment() {
    items.add(new CustomItem());
  }
}
