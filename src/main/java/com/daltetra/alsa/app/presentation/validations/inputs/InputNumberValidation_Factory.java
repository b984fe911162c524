/*
 * Dagger Factory for InputNumberValidation: create() wraps a Provider of ItemSelection, and every
 * get() asks that provider for a selection and hands it to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputNumberValidation_Factory implements Factory<InputNumberValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputNumberValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputNumberValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputNumberValidation_Factory(provider);
    }

    /**
     * Calls the constructor directly, which replaces the given selection's items with the
     * NumericRule list.
     */
    public static InputNumberValidation newInstance(ItemSelection validationRules) {
        return new InputNumberValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputNumberValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
