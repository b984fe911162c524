/*
 * Empty or null input passes; otherwise every character must be a digit, so "12a" fails.
 */
package rules;

/** Digits only. */
public class NumericRule extends ValidationRule {

    @Override
    public boolean isValid() {
        return isEmpty() || getInput().matches("\\d+");
    }
}
