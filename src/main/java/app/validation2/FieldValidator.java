/*
 * Collects every field with constraints in a class and its superclasses, then validates objects
 * against them. It builds one FieldConstraints per declared field and keeps those that have rules.
 * validate runs each kept field in order and stops at the first ValidationException.
 */
package app.validation2;

import app.net.exception.ValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldValidator<T> {

  private final List<FieldConstraints> constraints = new ArrayList<>();
  private final String className;

  public FieldValidator(Class<T> cl) throws ValidationException {
    this(null, cl);
  }

  public FieldValidator(String prefix, Class<?> cl) throws ValidationException {
    // With no prefix the name is just the simple class name, for example "Order"; with prefix
    // "Order" and class Address it becomes "Order.Address".
    className = prefix != null
        ? prefix + "." + cl.getSimpleName() : cl.getSimpleName();
    collectFields(cl);
  }

  private void collectFields(Class<?> cl)throws ValidationException {
    if (cl != null) {
      // Superclass fields are handled first, so inherited fields are validated before the class's
      // own; the recursion ends at a null superclass.
      collectFields(cl.getSuperclass());
      for (Field f : cl.getDeclaredFields()) {
        FieldConstraints constraint = new FieldConstraints(className, f);
        if (constraint.hasConstraints()) {
          constraints.add(constraint);
        }
      }
    }
  }

  public boolean hasConstraints() {
    return constraints.size() > 0;
  }

  public void validate(T o) throws ValidationException {
    // A null object passes with no checks.
    if (o != null) {
      for (FieldConstraints metaData : constraints) {
        if (metaData.hasConstraints()) {
          metaData.validate(o);
        }
      }
    }
  }

}
