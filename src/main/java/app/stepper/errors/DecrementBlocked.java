package app.stepper.errors;

/**
 * The count could not go down.
 */
public class DecrementBlocked extends InternalError {
}
