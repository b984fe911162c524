package rules;

import com.daltetra.alsa.utils.FieldValidator;

/** A Spanish NIF or NIE with its control letter; an empty field fails. */
public class DocumentRule extends ValidationRule {

    @Override
    public boolean isValid() {
        return FieldValidator.validateNIF(getInput());
    }
}
