/*
 * Supplies a rule list holding only an EmailRule, which the base constructor installs in the
 * ItemSelection, so setInput checks the text against that rule alone.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.EmailRule;
import rules.ValidationRule;

public class InputEmailValidation extends InputValidation {

    public InputEmailValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(1);
        ret.add(new EmailRule());
        return ret;
    }
}
