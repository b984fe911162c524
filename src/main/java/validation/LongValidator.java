/*
 * Checks that a Long is one of the ints listed in an ArrayConstraint. init must run before
 * isValid, building the allowed list and the message, with a fallback that names the field and
 * values.
 */
package validation;

import utils.StringUtils;
import constraints.ArrayConstraint;
import validator.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adaptador de validación de constraint {@link ArrayConstraint LongConstraint}
 */
public class LongValidator implements Validator<ArrayConstraint, Long> {
  private List<Long> values;
  private String message;

  @Override public String getMessage() {
    return message;
  }

  @Override public void init(String name, ArrayConstraint constraint) {
    values = new ArrayList<>();
    for (int value : constraint.intArr()) {
      // Each int is widened to long before boxing, because a boxed Integer never equals a Long and
      // contains would always fail. Allowed values therefore stay within int range.
      values.add((long) value);
    }
    this.message = StringUtils.orDefault(constraint.message(),
        name + " must in intArr:" + Arrays.toString(constraint.intArr()));
  }

  @Override public boolean isValid(Long value) {
    if (value == null) {
      return true;
    }
    return values.contains(value);
  }
}
