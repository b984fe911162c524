package rules;

/** At least the given number of characters; an absent text has none. */
public class MinLengthRule extends ValidationRule {

    private final int min;

    public MinLengthRule(int min) {
        this.min = min;
    }

    @Override
    public boolean isValid() {
        return (isEmpty() ? 0 : getInput().length()) >= min;
    }
}
