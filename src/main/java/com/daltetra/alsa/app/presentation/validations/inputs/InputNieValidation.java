/*
 * Supplies a rule list holding only an AlphanumericRule, which the base constructor installs in
 * the ItemSelection, so setInput checks just that rule.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.AlphanumericRule;
import rules.ValidationRule;

public class InputNieValidation extends InputValidation {

    public InputNieValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>();
        ret.add(new AlphanumericRule());
        return ret;
    }
}
