package rules;

/** Letters and digits only. */
public class AlphanumericRule extends ValidationRule {

    @Override
    public boolean isValid() {
        return isEmpty() || getInput().matches("[\\p{L}\\d]+");
    }
}
