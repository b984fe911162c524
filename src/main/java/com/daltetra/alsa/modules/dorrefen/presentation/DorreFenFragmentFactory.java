/*
 * Supplies DorreFenFragment instances. Both get() and createFragment() return a new fragment with
 * none of its injected fields set.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import dagger.internal.Factory;

public final class DorreFenFragmentFactory implements Factory<DorreFenFragment> {

  @Override
  public DorreFenFragment get() {
    return createFragment();
  }

  public static DorreFenFragment createFragment() {
    return new DorreFenFragment();
  }
}
