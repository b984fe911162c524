/*
 * Immutable wrapper holding one boolean fixed at construction.
 */
package app.state;

public class BooleanState {

    private final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}
