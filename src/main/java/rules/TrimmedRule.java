package rules;

/** No leading or trailing spaces. */
public class TrimmedRule extends ValidationRule {

    @Override
    public boolean isValid() {
        return isEmpty() || getInput().equals(getInput().trim());
    }
}
