/*
 * Subtype of ValidationException that only passes its error list straight to the parent.
 */
package app.net.exception;

import jobevents.Item;

import java.util.List;

public class ValidationFailedException extends ValidationException {
    public ValidationFailedException(List<Item> errors) {
        super(errors);
    }
}
