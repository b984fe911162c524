/*
 * Dagger Factory for InputBirthdayValidation: create() wraps a Provider of ItemSelection, and each
 * get() asks it for an ItemSelection and passes that to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputBirthdayValidation_Factory implements Factory<InputBirthdayValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputBirthdayValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputBirthdayValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputBirthdayValidation_Factory(provider);
    }

    /**
     * Builds directly from a given selection, and the constructor replaces that selection's items
     * with the birthday rules.
     */
    public static InputBirthdayValidation newInstance(ItemSelection validationRules) {
        return new InputBirthdayValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputBirthdayValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
