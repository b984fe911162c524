package rules;

/** A password of at least MIN_LENGTH characters (the login form asks the same). */
public class PasswordRule extends ValidationRule {

    static final int MIN_LENGTH = 7;

    @Override
    public boolean isValid() {
        return !isEmpty() && getInput().length() >= MIN_LENGTH;
    }
}
