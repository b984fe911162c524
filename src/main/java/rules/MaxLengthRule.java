package rules;

/** At most the given number of characters. */
public class MaxLengthRule extends ValidationRule {

    private final int max;

    public MaxLengthRule(int max) {
        this.max = max;
    }

    @Override
    public boolean isValid() {
        return isEmpty() || getInput().length() <= max;
    }
}
