/*
 * Static setters that write into package-visible fields of the on-board activity and of its
 * presenter, so this class has to stay in their package. Each call only overwrites the field, with
 * no null check.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import android.net.wifi.WifiManager;

import adapters.VisitableAdapter;
import onboard.OnBoardFactory;
import permissions.PermissionRepository;
import toolbar.AppToolbar;

/**
 * Writes the screen's and its presenter's dependencies into their fields, before onCreate uses
 * them.
 */
public final class OnBoardActivityInjector {
    public static void injectToolbar(OnBoardActivity instance, AppToolbar toolbar) {
        instance.toolbar = toolbar;
    }

    public static void injectPresenter(OnBoardActivity instance, OnBoardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterTickets(OnBoardActivity instance, VisitableAdapter adapter) {
        // The parameter named adapter is written to the field adapterTickets.
        instance.adapterTickets = adapter;
    }

    /**
     * Fills the presenter rather than the activity, and sets the factory, the permission
     * repository and the WifiManager together in one call.
     */
    public static void injectPresenterMembers(OnBoardPresenter presenter, OnBoardFactory onBoardFactory,
                                              PermissionRepository permissionRepository, WifiManager wifiManager) {
        presenter.onBoardFactory = onBoardFactory;
        presenter.permissionRepository = permissionRepository;
        presenter.wifiManager = wifiManager;
    }
}
