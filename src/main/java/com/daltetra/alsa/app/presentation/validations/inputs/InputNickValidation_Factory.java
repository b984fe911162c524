/*
 * Dagger Factory for InputNickValidation: create() wraps a Provider of ItemSelection, and every
 * get() asks that provider for one and builds through newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputNickValidation_Factory implements Factory<InputNickValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputNickValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputNickValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputNickValidation_Factory(provider);
    }

    /**
     * Bypasses the provider, and the constructor replaces the given selection's items with the
     * three nick rules.
     */
    public static InputNickValidation newInstance(ItemSelection validationRules) {
        return new InputNickValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputNickValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
