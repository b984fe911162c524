/*
 * Supplies RequiredRule followed by MaxLengthRule(12). The base constructor installs both in the
 * ItemSelection, and setInput then applies the text to each.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.MaxLengthRule;
import rules.RequiredRule;
import rules.ValidationRule;

public class InputPassportValidation extends InputValidation {

    public InputPassportValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>();
        ret.add(new RequiredRule());
        ret.add(new MaxLengthRule(12));
        return ret;
    }
}
