/*
 * Callback with one method for each step direction, increment and decrement.
 */
package app.stepper;

public interface StepListener {
    void increment();
    void decrement();
}
