/*
 * Wraps a list of tiles, treating a null list and an empty list alike as empty.
 */
package app.stepper;

import app.tiles.Tile;

import java.util.List;

public class CellList {
    private final List<Tile> cells;
    public CellList(List<Tile> cells){
        this.cells = cells;
    }

    public List<Tile> getCells() {
        return cells;
    }

    public boolean isEmpty() {
        return cells == null || cells.isEmpty();
    }
}
