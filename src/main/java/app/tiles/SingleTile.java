/*
 * Tile fixed to id 1 that also implements TileStepper. increment appends a SingleItem and
 * decrement removes the item at index 0.
 */
package app.tiles;

import items.SingleItem;
import items.TileStepper;

public class SingleTile extends Tile implements TileStepper {

  public SingleTile(String title, int width, int height, boolean vertical) {
    super(1, title, width, height, vertical);
  }

  @Override
  public void decrement() {
    items.remove(0);
  }

  @Override
  public void increment() {
    items.add(new SingleItem());
  }
}
