/*
 * Supplies a rule list holding only a PasswordRule, which the base constructor installs in the
 * ItemSelection, so setInput runs just that rule.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.PasswordRule;
import rules.ValidationRule;

public class InputPasswordValidation extends InputValidation {

    public InputPasswordValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(1);
        ret.add(new PasswordRule());
        return ret;
    }
}
