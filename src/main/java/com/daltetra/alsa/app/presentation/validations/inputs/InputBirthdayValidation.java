/*
 * Supplies a single RequiredRule as this field's rule set, which the InputValidation constructor
 * puts into the ItemSelection, so setInput runs only that rule.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.RequiredRule;
import rules.ValidationRule;

public class InputBirthdayValidation extends InputValidation {

    public InputBirthdayValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(1);
        ret.add(new RequiredRule());
        return ret;
    }
}
