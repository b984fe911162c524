package items;

/**
 * Marks the tiles whose count the user steps up and down one item at a time.
 */
public interface TileStepper {
}
