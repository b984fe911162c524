/*
 * Gathers the validation rules for one reflected field. Only annotations that are themselves
 * marked with Constraint count: a Valid annotation sets up a nested validator for the field's
 * declared type, and each other counted annotation becomes a ConstraintDescriptor. validate reads
 * the field's value from an object and runs every descriptor, then the nested validator.
 */
package app.validation2;

import app.net.exception.ValidationException;

import app.validation.annotation.Constraint;
import app.validation.annotation.Valid;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util.Messages;

public class FieldConstraints {

  private final String prefix;
  private final Field field;
  private FieldValidator nestedValidator;
  private final List<ConstraintDescriptor> constraints = new ArrayList<>();

  public FieldConstraints(String prefix, Field field) throws ValidationException {
    this.prefix = prefix;
    this.field = field;
    // Lets field.get read private fields during validate.
    field.setAccessible(true);
    for (int i = 0; i < field.getDeclaredAnnotations().length; i++) {
      Annotation annotation = field.getDeclaredAnnotations()[i];
      Constraint constraintAnnotation =
          annotation.annotationType().getAnnotation(Constraint.class);
      // Annotations without the Constraint meta-annotation are skipped, so unrelated annotations
      // add no rules.
      if (constraintAnnotation != null) {
        if (annotation.annotationType() == Valid.class) {
          // The nested validator gets this field's class-level prefix, not its full path, so
          // nested names start from the outer class name.
          nestedValidator = new FieldValidator(prefix, field.getType());
        } else {
          constraints.add(new ConstraintDescriptor(getPath(), annotation, field.getType()));
        }
      }
    }
  }

  /**
   * Joins the prefix and field name, for example prefix "Order" and field "total" give
   * "Order.total".
   */
  private String getPath() {
    return prefix
        + "."
        + field.getName();
  }

  public boolean hasConstraints() {
    // True when the field has at least one descriptor or a nested validator; FieldValidator drops
    // fields for which this is false.
    return constraints.size()>0 || nestedValidator != null;
  }

  public <T> void validate(T o) throws ValidationException {
    try {
      Object val = field.get(o);
      for (ConstraintDescriptor metaData : constraints) {
        // Descriptors run in annotation order, and the first failure throws, so later rules and
        // the nested check are skipped.
        metaData.validate(val);
      }
      if (nestedValidator != null) {
        // The nested validator returns without checks when the field value is null.
        nestedValidator.validate(val);
      }
    } catch (IllegalAccessException ex) {
      throw new ValidationException(Messages.start("field validate failed:")
          .append(ex.getMessage()).toString());
    }
  }

}
