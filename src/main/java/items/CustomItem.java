package items;

/**
 * The unit a CustomTile adds on each increment.
 */
public class CustomItem extends TileItem {
}
