package visitors;

import adapter.AdapterContract;
import app.tiles.Tile;

/**
 * Gives the layout id of a tile of the passenger-type selector.
 */
public interface TileVisitor extends AdapterContract {

    int visit(Tile tile);
}
