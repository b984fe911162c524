package app.stepper.errors;

/**
 * The step was taken as a change of the tiles instead of a count step.
 */
public class StepChanged extends InternalError {
}
