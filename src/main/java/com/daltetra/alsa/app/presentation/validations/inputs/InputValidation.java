/*
 * Base for input validators: the constructor fills an ItemSelection with getRules(), setInput
 * feeds text to each rule, and isValid, getError and getErrors read the results, so setInput must
 * come first.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import java.util.List;

import selection.ItemSelection;

import rules.ValidationRule;

public abstract class InputValidation {

    protected final ItemSelection validationRules;

    public InputValidation(ItemSelection validationRules) {
        this.validationRules = validationRules;
        // getRules() runs here, before subclass fields are set, so overrides must not read them.
        this.validationRules.setItems(getRules());
    }

    public abstract List<ValidationRule> getRules();

    public ValidationRule getError() {
        return validationRules.getFirstInvalidItem();
    }

    public List<ValidationRule> getErrors() {
        return validationRules.getInvalidItems();
    }

    public boolean isValid() {
        return validationRules.validate();
    }

    public InputValidation setInput(String str) {
        // With no items, the input is ignored and the method still returns this for chaining.
        if (validationRules.getItems() != null) {
            for (ValidationRule validationRule : validationRules.getItems()) {
                validationRule.apply(str);
            }
        }
        return this;
    }
}
