/*
 * Dagger Factory for InputDocumentValidation: create() keeps a Provider of ItemSelection, and
 * every get() asks that provider for one and hands it to newInstance().
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import selection.ItemSelection;

public final class InputDocumentValidation_Factory implements Factory<InputDocumentValidation> {
    private final Provider<ItemSelection> validationRulesProvider;

    private InputDocumentValidation_Factory(Provider<ItemSelection> provider) {
        this.validationRulesProvider = provider;
    }

    public static InputDocumentValidation_Factory create(Provider<ItemSelection> provider) {
        return new InputDocumentValidation_Factory(provider);
    }

    /**
     * Calls the constructor directly, which overwrites the given selection's items with the
     * DocumentRule list.
     */
    public static InputDocumentValidation newInstance(ItemSelection validationRules) {
        return new InputDocumentValidation(validationRules);
    }

    @Override // dagger.internal.Provider
    public InputDocumentValidation get() {
        return newInstance(this.validationRulesProvider.get());
    }
}
