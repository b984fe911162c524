/*
 * Supplies TrimmedRule, AlphanumericRule and SafeTextRule, in that order, with no RequiredRule.
 * setInput applies the text to all three once the base constructor has installed them in the
 * ItemSelection.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.AlphanumericRule;
import rules.SafeTextRule;
import rules.TrimmedRule;
import rules.ValidationRule;

public class InputNickValidation extends InputValidation {

    public InputNickValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(1);
        ret.add(new TrimmedRule());
        ret.add(new AlphanumericRule());
        ret.add(new SafeTextRule());
        return ret;
    }
}
