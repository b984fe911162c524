package rules;

import java.util.regex.Pattern;

/** An e-mail address: name, "@", and a domain with a dot. */
public class EmailRule extends ValidationRule {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    @Override
    public boolean isValid() {
        return isEmpty() || EMAIL.matcher(getInput().trim()).matches();
    }
}
