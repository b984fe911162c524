package items;

/**
 * One unit counted by a stepper tile; a tile's count is the number of items it holds.
 */
public class TileItem {
}
