package app.stepper.extras;

import app.tiles.Tile;

/**
 * A tile of extras: the stepper sums the counts of all such tiles apart from the direct ones.
 */
public abstract class ExtraTile extends Tile {

  public ExtraTile(int id, String title, int width, int height, boolean vertical) {
    super(id, title, width, height, vertical);
  }
}
