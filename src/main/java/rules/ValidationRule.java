package rules;

/**
 * One check of a form field: apply gives it the typed text, isValid says whether the text passes.
 * Apart from RequiredRule, MinLengthRule, PasswordRule and DocumentRule, the rules let an empty
 * field pass, so that presence is only checked where a form asks for it.
 */
public abstract class ValidationRule {

    private String input;

    public void apply(String input) {
        this.input = input;
    }

    public abstract boolean isValid();

    protected String getInput() {
        return input;
    }

    protected boolean isEmpty() {
        return input == null || input.isEmpty();
    }
}
