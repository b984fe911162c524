/*
 * Dagger Factory for InputEmailValidation: create() stores a Provider of ItemSelection, and each
 * get() asks it for a selection and builds through newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputEmailValidation_Factory implements Factory<InputEmailValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputEmailValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputEmailValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputEmailValidation_Factory(provider);
    }

    /**
     * Bypasses the provider, and the constructor replaces the given selection's items with the
     * EmailRule list.
     */
    public static InputEmailValidation newInstance(ItemSelection validationRules) {
        return new InputEmailValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputEmailValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
