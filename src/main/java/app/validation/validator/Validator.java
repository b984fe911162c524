package app.validation.validator;

import java.lang.annotation.Annotation;

/**
 * Constraint of an annotated field: initialize gives the field path and annotation, isValid tests
 * a value, getMessage tells why it failed.
 */
public interface Validator<A extends Annotation, V> {

    void initialize(String fieldPath, A annotation);

    boolean isValid(V value);

    String getMessage();
}
