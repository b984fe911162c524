package items;

/**
 * The unit a TripleTile adds on each increment.
 */
public class TripleItem extends TileItem {
}
