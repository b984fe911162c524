/*
 * Tile fixed to id 11. Its increment and decrement do nothing, so stepping leaves its items
 * unchanged.
 */
package app.tiles;

public class ElevenTile extends Tile {

  public ElevenTile(String title, int width, int height, boolean vertical) {
    super(11, title, width, height, vertical);
  }

  @Override
  public void decrement() {
  }

  @Override
  public void increment() {
  }
}
