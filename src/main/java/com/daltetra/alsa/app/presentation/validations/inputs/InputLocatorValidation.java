/*
 * Supplies a rule list holding only a SafeTextRule, which the base constructor installs in the
 * ItemSelection, so setInput applies only that rule.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.SafeTextRule;
import rules.ValidationRule;

public class InputLocatorValidation extends InputValidation {

    public InputLocatorValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(1);
        ret.add(new SafeTextRule());
        return ret;
    }
}
