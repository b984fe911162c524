/*
 * Tile fixed to id 12. Its increment and decrement do nothing, so stepping leaves its items
 * unchanged.
 */
package app.tiles;

public class EmptyTile extends Tile {

  public EmptyTile(String title, int width, int height, boolean vertical) {
    super(12, title, width, height, vertical);
  }

  @Override
  public void decrement() {
  }

  @Override
  public void increment() {
  }
}
