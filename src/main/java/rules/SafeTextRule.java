package rules;

import java.util.regex.Pattern;

/** No characters that could form markup or break a query: < > " ' % ; & \ */
public class SafeTextRule extends ValidationRule {

    private static final Pattern UNSAFE = Pattern.compile("[<>\"'%;&\\\\]");

    @Override
    public boolean isValid() {
        return isEmpty() || !UNSAFE.matcher(getInput()).find();
    }
}
