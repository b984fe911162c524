/*
 * Checks that a String is one of the strings listed in an ArrayConstraint. init must run before
 * isValid, wrapping strArr as the allowed list and setting the message, with a fallback naming the
 * field and values.
 */
package validation;

import utils.StringUtils;
import constraints.ArrayConstraint;
import validator.Validator;

import java.util.Arrays;
import java.util.List;

/**
 * Adaptador de validación de constraint {@link ArrayConstraint StringConstraint}
 */
public class StringValidator implements Validator<ArrayConstraint, String> {
  private List<String> values;
  private String message;

  @Override public String getMessage() {
    return message;
  }

  @Override public void init(String name, ArrayConstraint constraint) {
    values = Arrays.asList(constraint.strArr());
    this.message =
        StringUtils.orDefault(constraint.message(), name + " must in strArr:" + Arrays.toString(
            constraint.strArr()));
  }

  @Override public boolean isValid(String value) {
    if (value == null) {
      return true;
    }
    // Matching uses String.equals, so it is exact and case-sensitive; null passes.
    return values.contains(value);
  }
}
