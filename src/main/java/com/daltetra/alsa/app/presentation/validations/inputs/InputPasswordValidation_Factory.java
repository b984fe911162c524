/*
 * Dagger Factory for InputPasswordValidation: create() wraps a Provider of ItemSelection, and
 * every get() asks that provider for a selection and passes it to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputPasswordValidation_Factory implements Factory<InputPasswordValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputPasswordValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputPasswordValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputPasswordValidation_Factory(provider);
    }

    /**
     * Builds directly, and the constructor replaces the given selection's items with the
     * PasswordRule list.
     */
    public static InputPasswordValidation newInstance(ItemSelection validationRules) {
        return new InputPasswordValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputPasswordValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
