/*
 * Supplies a rule list holding only a DocumentRule, which the InputValidation constructor stores
 * in the ItemSelection for setInput to apply.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

import rules.DocumentRule;
import rules.ValidationRule;

public class InputDocumentValidation extends InputValidation {

    public InputDocumentValidation(ItemSelection validationRules) {
        super(validationRules);
    }

    @Override
    public List<ValidationRule> getRules() {
        List<ValidationRule> ret = new ArrayList<>();
        ret.add(new DocumentRule());
        return ret;
    }
}
