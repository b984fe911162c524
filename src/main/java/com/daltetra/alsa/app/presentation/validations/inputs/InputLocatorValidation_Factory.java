/*
 * Dagger Factory for InputLocatorValidation: create() wraps a Provider of ItemSelection, and every
 * get() asks that provider for a selection and passes it to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputLocatorValidation_Factory implements Factory<InputLocatorValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputLocatorValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputLocatorValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputLocatorValidation_Factory(provider);
    }

    /**
     * Builds directly from a given ItemSelection, and the constructor overwrites its items with
     * the SafeTextRule list.
     */
    public static InputLocatorValidation newInstance(ItemSelection validationRules) {
        return new InputLocatorValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputLocatorValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
