/*
 * Tile fixed to id 4 that also implements TileStepper. increment appends a FourItem and decrement
 * removes the item at index 0.
 */
package app.tiles;

import items.FourItem;
import items.TileStepper;

public class FourTile extends Tile implements TileStepper {

  public FourTile(String title, int width, int height, boolean vertical) {
    super(4, title, width, height, vertical);
  }

  @Override
  public void decrement() {
    items.remove(0);
  }

  @Override
  public void increment() {
    items.add(new FourItem());
  }
}
