/*
 * Tile fixed to id 3. increment appends a TripleItem and decrement removes the item at index 0.
 */
package app.tiles;

import items.TripleItem;

public class TripleTile extends Tile {

  public TripleTile(String title, int width, int height, boolean vertical) {
    super(3, title, width, height, vertical);
  }

  @Override
  public void decrement() {
    items.remove(0);
  }

  @Override
  public void increment() {
    items.add(new TripleItem());
  }
}
