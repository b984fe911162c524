/*
 * Tile fixed to id 5 that also implements TileStepper. increment appends a QuintItem and decrement
 * removes the item at index 0.
 */
package app.tiles;

import items.QuintItem;
import items.TileStepper;

public class QuintTile extends Tile implements TileStepper {

  public QuintTile(String title, int width, int height, boolean vertical) {
    super(5, title, width, height, vertical);
  }

  @Override
  public void decrement() {
    items.remove(0);
  }

  @Override
  public void increment() {
    items.add(new QuintItem());
  }
}
