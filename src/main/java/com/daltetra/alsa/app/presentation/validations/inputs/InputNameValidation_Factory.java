/*
 * Dagger Factory for InputNameValidation: create() keeps a Provider of ItemSelection, and each
 * get() asks it for a selection and hands that to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputNameValidation_Factory implements Factory<InputNameValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputNameValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputNameValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputNameValidation_Factory(provider);
    }

    /**
     * Calls the constructor directly, which overwrites the given selection's items with the four
     * name rules.
     */
    public static InputNameValidation newInstance(ItemSelection validationRules) {
        return new InputNameValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputNameValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
