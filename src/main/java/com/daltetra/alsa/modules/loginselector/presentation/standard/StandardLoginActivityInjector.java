package com.daltetra.alsa.modules.loginselector.presentation.standard;

/**
 * Static field setter for StandardLoginActivity's presenter, which must stay accessible from this
 * package.
 */
public final class StandardLoginActivityInjector {
  public static void injectPresenter(StandardLoginActivity instance, StandardLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
