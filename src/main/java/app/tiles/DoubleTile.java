/*
 * Tile fixed to id 2. increment appends a DoubleItem and decrement removes the item at index 0.
 */
package app.tiles;

import items.DoubleItem;

public class DoubleTile extends Tile {

  public DoubleTile(String title, int width, int height, boolean vertical) {
    super(2, title, width, height, vertical);
  }

  @Override
  public void decrement() {
    items.remove(0);
  }

  @Override
  public void increment() {
    items.add(new DoubleItem());
  }
}
