/*
 * Dagger Factory for InputPassportValidation: create() keeps a Provider of ItemSelection, and each
 * get() asks it for a selection and builds through newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputPassportValidation_Factory implements Factory<InputPassportValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputPassportValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputPassportValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputPassportValidation_Factory(provider);
    }

    /**
     * Bypasses the provider, and the constructor overwrites the given selection's items with the
     * two passport rules.
     */
    public static InputPassportValidation newInstance(ItemSelection validationRules) {
        return new InputPassportValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputPassportValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
