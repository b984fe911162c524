/*
 * Supplies a rule list holding only a NumericRule, which the base constructor installs in the
 * ItemSelection, so setInput applies that rule alone.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.NumericRule;
import rules.ValidationRule;

public class InputNumberValidation extends InputValidation {

    public InputNumberValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(2);
        ret.add(new NumericRule());
        return ret;
    }
}
