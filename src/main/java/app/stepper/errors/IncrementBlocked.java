package app.stepper.errors;

/**
 * The count could not go up: the tiles are full.
 */
public class IncrementBlocked extends InternalError {
}
