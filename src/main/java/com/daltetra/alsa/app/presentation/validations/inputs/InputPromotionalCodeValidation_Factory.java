/*
 * Dagger Factory for InputPromotionalCodeValidation: create() wraps a Provider of ItemSelection,
 * and every get() asks that provider for a selection and builds the validation through
 * newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputPromotionalCodeValidation_Factory implements Factory<InputPromotionalCodeValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputPromotionalCodeValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputPromotionalCodeValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputPromotionalCodeValidation_Factory(provider);
    }

    /**
     * Bypasses the provider. The constructor replaces the given selection's items with the two
     * promotional-code rules, so a selection shared between instances ends up holding the rules of
     * whichever was built last.
     */
    public static InputPromotionalCodeValidation newInstance(ItemSelection validationRules) {
        return new InputPromotionalCodeValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputPromotionalCodeValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
