package validation;

import android.util.Patterns;

/**
 * Tells whether the value set last is an e-mail address; a null value is not one.
 */
public class EmailValidator {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
