package items;

/**
 * The unit a SingleTile adds on each increment.
 */
public class SingleItem extends TileItem {
}
