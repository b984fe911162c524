package items;

/**
 * The unit a DoubleTile adds on each increment.
 */
public class DoubleItem extends TileItem {
}
