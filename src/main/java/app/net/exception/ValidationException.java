/*
 * Checked exception that carries a list of Item errors, stored as given and handed back unchanged
 * by getErrors.
 */
package app.net.exception;

import jobevents.Item;

import java.util.List;

public class ValidationException extends Exception {
    private List<Item> errors;

    public ValidationException(List<Item> errors) {
        // Only the reference is kept, so a null list is accepted and later changes made by the
        // caller show through getErrors.
        this.errors = errors;
    }

    public List<Item> getErrors() {
        return errors;
    }
}
