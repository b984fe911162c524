package items;

/**
 * The unit a FourTile adds on each increment.
 */
public class FourItem extends TileItem {
}
