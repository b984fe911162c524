/*
 * Checks that a Short is one of the ints listed in an ArrayConstraint. init must run before
 * isValid, filling the allowed list and the message, with a fallback naming the field and values.
 */
package validation;

import utils.StringUtils;
import constraints.ArrayConstraint;
import validator.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adaptador de validación de constraint {@link ArrayConstraint ShortConstraint}
 */
public class ShortValidator implements Validator<ArrayConstraint, Short> {
  private List<Integer> values;
  private String message;

  @Override public String getMessage() {
    return message;
  }

  @Override public void init(String name, ArrayConstraint constraint) {
    values = new ArrayList<>();
    for (int value : constraint.intArr()) {
      values.add(value);
    }
    this.message = StringUtils.orDefault(constraint.message(),
        name + " must in intArr:" + Arrays.toString(constraint.intArr()));
  }

  @Override public boolean isValid(Short value) {
    if (value == null) {
      return true;
    }
    // The list holds Integers, and Short.equals(Integer) is false, so the value is widened first.
    // For example, a Short 5 becomes Integer 5, which matches a listed 5.
    Integer intValue = (int) value.shortValue();
    return values.contains(intValue);
  }
}
