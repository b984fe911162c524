/*
 * Binds one constraint annotation on one field to a validator instance. The constructor picks the
 * validator class from the annotation type and the field's type, then instantiates it. validate
 * sets the validator up with the field path and annotation and throws a ValidationException
 * carrying the validator's message when the value fails.
 */
package app.validation2;

import app.net.exception.ValidationException;

import app.validation.validator.Validator;

import app.validation.resolver.ValidatorResolver;

import java.lang.annotation.Annotation;

public class ConstraintDescriptor {

  private final String fieldPath;
  private final Validator constraint;
  private final Annotation annotation;

  public ConstraintDescriptor(String fieldPath, Annotation annotation, Class<?> fieldType)
      throws ValidationException {
    try {
      this.fieldPath = fieldPath;
      this.annotation = annotation;
      this.constraint = (Validator) ValidatorResolver
          .resolve(annotation.annotationType(), fieldType)
          .newInstance();
    } catch (IllegalAccessException|InstantiationException  ex) {
      // Reflection failures during instantiation are rethrown with the field path so the bad field
      // can be found.
      throw new ValidationException("create constraint meta data for field:" + fieldPath +
          " failed, " + ex.getMessage());
    }
  }

  public <T> void validate(T o)throws ValidationException {
    if (constraint != null) {
      // Initialized on every call, so the validator has this field's path and annotation before
      // isValid runs.
      constraint.initialize(fieldPath, annotation);
      if (!constraint.isValid(o)) {
        throw new ValidationException(constraint.getMessage());
      }
    }
  }

}
