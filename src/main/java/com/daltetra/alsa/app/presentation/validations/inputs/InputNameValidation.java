/*
 * Supplies four rules in this order: RequiredRule, MinLengthRule(1), MaxLengthRule(50) and
 * NameCharactersRule. The base constructor installs the list in the ItemSelection, and setInput
 * then applies the text to each rule in turn.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.NameCharactersRule;
import rules.RequiredRule;
import rules.ValidationRule;

public class InputNameValidation extends InputValidation {

    public InputNameValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>(4);
        ret.add(new RequiredRule());
        ret.add(new MinLengthRule(1));
        ret.add(new MaxLengthRule(50));
        ret.add(new NameCharactersRule());
        return ret;
    }
}
