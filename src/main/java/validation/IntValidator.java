/*
 * Checks that an Integer is one of the ints listed in an ArrayConstraint. init must run first: it
 * copies the listed values into a list and sets the message through StringUtils.orDefault, with a
 * fallback naming the field and the values.
 */
package validation;

import utils.StringUtils;
import constraints.ArrayConstraint;
import validator.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adaptador de validación de constraint {@link ArrayConstraint IntConstraint}
 */
public class IntValidator implements Validator<ArrayConstraint, Integer> {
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

  @Override public boolean isValid(Integer value) {
    // A null value passes; only non-null values are looked up in the list.
    if (value == null) {
      return true;
    }
    return values.contains(value);
  }
}
