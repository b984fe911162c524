/*
 * An `OnboardingView` whose three methods do nothing, so it can be supplied wherever a view is
 * required but no output should happen.
 */
package com.daltetra.alsa.modules.onboarding.presentation;

import annotations.Injectable;

@Injectable
public class NullOnboardingView implements OnboardingView {

  @Override public void showWelcome() {
    // No-op
  }

  @Override public void showPermissions() {
    // No-op
  }

  @Override public void finish() {
    // No-op
  }
}
