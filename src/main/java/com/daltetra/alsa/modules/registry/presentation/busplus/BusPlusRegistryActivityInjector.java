package com.daltetra.alsa.modules.registry.presentation.busplus;

/**
 * Writes the presenter into the BusPlus registration screen, before onCreate uses it.
 */
public final class BusPlusRegistryActivityInjector {
    public static void injectPresenter(BusPlusRegistryActivity instance, BusPlusRegistryPresenter presenter) {
        instance.presenter = presenter;
    }
}
