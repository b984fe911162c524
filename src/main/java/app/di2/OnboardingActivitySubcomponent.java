/*
 * Declares the Dagger Android injector for OnboardingActivity; its nested Builder is the factory
 * creating it.
 */
package app.di2;

import com.daltetra.alsa.modules.onboarding.presentation.OnboardingActivity;

import dagger.android.AndroidInjector;

public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
  public interface Builder extends AndroidInjector.Factory<OnboardingActivity> {
  }
}
