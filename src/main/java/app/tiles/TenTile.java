/*
 * Tile fixed to id 10. Its increment and decrement do nothing, so stepping never changes its
 * items.
 */
package app.tiles;

public class TenTile extends Tile {

  public TenTile(String title, int width, int height, boolean vertical) {
    super(10, title, width, height, vertical);
  }

  @Override
  public void decrement() {
  }

  @Override
  public void increment() {
  }
}
