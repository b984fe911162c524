/*
 * Builds a HomeMenuViewImpl by passing six collaborators straight to its constructor, with the
 * DeepLinkParser kept under the name session. The returned view still has no analytics, loading
 * view or dialog, because the constructor leaves those fields unassigned.
 */
package com.daltetra.alsa.modules.menu.presentation;

import app.menu.drawer.NavigationMenuView;

import android.content.Context;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.menu.presentation.headers.HeaderMenuView;

import deeplink.DeepLinkParser;

import dagger.internal.Factory;

public final class HomeMenuViewFactory {
  public static HomeMenuViewImpl newInstance(
          Context context,
          NavigationMenuView navigationMenuView,
          HomeMenuNavigationPresenter presenter,
          HeaderMenuView headerMenuView,
          Navigator navigator,
          DeepLinkParser session) {
    return new HomeMenuViewImpl(context, navigationMenuView, presenter, headerMenuView, navigator, session);
  }
}
