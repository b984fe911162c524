/*
 * Immutable wrapper around one boolean fixed at construction.
 */
package app.additionalservices;

public class FlagStateModel {

    private final boolean value;

    public FlagStateModel(boolean value) {
        this.value = value;
    }
}
