/*
 * Dagger Factory for InputNieValidation: create() stores a Provider of ItemSelection, and each
 * get() asks it for a selection and passes it to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputNieValidation_Factory implements Factory<InputNieValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputNieValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputNieValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputNieValidation_Factory(provider);
    }

    /**
     * Builds directly, and the constructor overwrites the given selection's items with the
     * AlphanumericRule list.
     */
    public static InputNieValidation newInstance(ItemSelection validationRules) {
        return new InputNieValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputNieValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
