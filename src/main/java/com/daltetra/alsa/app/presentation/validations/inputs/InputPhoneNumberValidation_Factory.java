/*
 * Dagger Factory for InputPhoneNumberValidation: create() stores a Provider of ItemSelection, and
 * each get() asks that provider for a selection and hands it to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputPhoneNumberValidation_Factory implements Factory<InputPhoneNumberValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputPhoneNumberValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputPhoneNumberValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputPhoneNumberValidation_Factory(provider);
    }

    /**
     * Calls the constructor directly, which overwrites the given selection's items with the
     * PhoneRule list.
     */
    public static InputPhoneNumberValidation newInstance(ItemSelection validationRules) {
        return new InputPhoneNumberValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputPhoneNumberValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
