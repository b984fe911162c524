package rules;

/** The field must hold something other than spaces. */
public class RequiredRule extends ValidationRule {

    @Override
    public boolean isValid() {
        return !isEmpty() && !getInput().trim().isEmpty();
    }
}
