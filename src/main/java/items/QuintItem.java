package items;

/**
 * The unit a QuintTile adds on each increment.
 */
public class QuintItem extends TileItem {
}
