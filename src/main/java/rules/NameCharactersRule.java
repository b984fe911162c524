package rules;

import java.util.regex.Pattern;

/** Letters (accented too), spaces, apostrophes, hyphens and dots only. */
public class NameCharactersRule extends ValidationRule {

    private static final Pattern NAME = Pattern.compile("[\\p{L} '\\-.]+");

    @Override
    public boolean isValid() {
        return isEmpty() || NAME.matcher(getInput()).matches();
    }
}
