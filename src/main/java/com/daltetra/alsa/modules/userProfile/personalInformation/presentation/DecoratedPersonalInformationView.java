/*
 * Wraps a PersonalInformationView so that every call is posted to a TaskExecutor instead of
 * running on the caller's thread, letting a presenter report results from any thread while the
 * real view handles them wherever the executor runs tasks. Each method captures its arguments in a
 * Runnable and returns at once, so the delegate receives calls in the order the executor runs
 * them.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedPersonalInformationView implements PersonalInformationView {
  private final PersonalInformationView delegate;

  private final TaskExecutor executor;

  @Injectable
  public DecoratedPersonalInformationView(PersonalInformationView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public void showLoading() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showLoading();
      }
    });
  }

  @Override
  public void showFieldError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showFieldError();
      }
    });
  }

  @Override
  public void showSaveSuccess() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showSaveSuccess();
      }
    });
  }

  @Override
  public void showUser(UserModel user) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Only the reference is captured, so any change made to the user object before the task
        // runs is what the delegate sees.
        delegate.showUser(user);
      }
    });
  }

  @Override
  public void clearFieldError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.clearFieldError();
      }
    });
  }

  @Override
  public void showError(final JobError error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showError(error);
      }
    });
  }

}
