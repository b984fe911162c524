package rules;

import java.util.regex.Pattern;

/** A Spanish phone number: nine digits starting with 6, 7, 8 or 9. */
public class PhoneRule extends ValidationRule {

    private static final Pattern PHONE = Pattern.compile("[6-9]\\d{8}");

    @Override
    public boolean isValid() {
        return isEmpty() || PHONE.matcher(getInput().replace(" ", "")).matches();
    }
}
