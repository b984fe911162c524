/*
 * Supplies a rule list holding only a PhoneRule, which the base constructor installs in the
 * ItemSelection, so setInput checks only that rule.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.PhoneRule;
import rules.ValidationRule;

public class InputPhoneNumberValidation extends InputValidation {

    public InputPhoneNumberValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(1);
        ret.add(new PhoneRule());
        return ret;
    }
}
