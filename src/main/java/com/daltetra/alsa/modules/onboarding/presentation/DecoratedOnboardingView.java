/*
 * Wraps another `OnboardingView` and forwards each of its three calls as a Runnable to a
 * `TaskExecutor`. The wrapped view therefore runs on whatever thread, and at whatever time, the
 * executor runs the task, rather than directly in the caller's call.
 */
package com.daltetra.alsa.modules.onboarding.presentation;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedOnboardingView implements OnboardingView {

  /**
   * Receives every call, but only inside tasks handed to `executor`.
   */
  private final OnboardingView decorated;
  private final TaskExecutor executor;

  @Injectable public DecoratedOnboardingView(OnboardingView decorated, TaskExecutor executor) {
    this.decorated = decorated;
    this.executor = executor;
  }

  @Override public void showWelcome() {
    executor.execute(new Runnable() {
      @Override public void run() {
        decorated.showWelcome();
      }
    });
  }

  @Override public void showPermissions() {
    executor.execute(new Runnable() {
      @Override public void run() {
        decorated.showPermissions();
      }
    });
  }

  @Override public void finish() {
    executor.execute(new Runnable() {
      @Override public void run() {
        decorated.finish();
      }
    });
  }
}
