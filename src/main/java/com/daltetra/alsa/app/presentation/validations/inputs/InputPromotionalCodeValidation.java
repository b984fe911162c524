/*
 * Supplies RequiredRule followed by MinLengthRule(1). The base constructor puts both into the
 * ItemSelection, and setInput applies the entered text to each in turn.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.MinLengthRule;
import rules.RequiredRule;
import rules.ValidationRule;

public class InputPromotionalCodeValidation extends InputValidation {

    public InputPromotionalCodeValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(2);
        ret.add(new RequiredRule());
        ret.add(new MinLengthRule(1));
        return ret;
    }
}
