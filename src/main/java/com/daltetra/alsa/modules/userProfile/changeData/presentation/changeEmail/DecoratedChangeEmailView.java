/*
 * Wraps a ChangeEmailView so that every call becomes a Runnable handed to the TaskExecutor, which
 * decides on which thread and when the delegate method runs. Each method returns once execute
 * returns, and whether the delegate has run by then depends on the executor. Arguments are
 * captured at call time in final parameters, and the delegate sees calls in the order the executor
 * runs the submitted tasks.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail;

import jobevents.JobError;

import annotations.Injectable;
import executor.TaskExecutor;

/** Forwards each call to the delegate through the executor. */
@Injectable
@SuppressWarnings("ALL")
public class DecoratedChangeEmailView implements ChangeEmailView {

  /** The delegate to decorate */
  private final ChangeEmailView delegate;
  /** The {@link TaskExecutor} that runs the delegate calls */
  private final TaskExecutor executor;

  /**
   * @param delegate the delegate to decorate
   */
  @Injectable
  public DecoratedChangeEmailView(final ChangeEmailView delegate, final TaskExecutor executor) {
    // Both references are final, so every submitted task reaches the same delegate through the
    // same executor.
    this.delegate = delegate;
    this.executor = executor;
  }

  /**
   * @return the inner {@link ChangeEmailView} used by the decorator
   */
  private ChangeEmailView getDelegate() {
    return delegate;
  }

  /** {@inheritDoc} */
  @Override
  public void showLoading() {
    // Loading state reaches the view only when the executor runs this task, not at the moment
    // showLoading is called.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showLoading();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void enableSubmit() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().enableSubmit();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void disableSubmit() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().disableSubmit();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void hideLoading() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().hideLoading();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showEmail(final String email) {
    // email is captured when showEmail is called, and the delegate receives that same reference
    // when the task runs.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showEmail(email);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showInvalidEmailError() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showInvalidEmailError();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showError() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showError();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void hideEmailError() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().hideEmailError();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showError(final String message) {
    // This overload takes a message, and its task calls the delegate's one-argument showError, so
    // the two kinds of error stay separate.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showError(message);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showEmptyEmailError() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showEmptyEmailError();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void handleJobError(final JobError jobError) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().handleJobError(jobError);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void navigateToOtp(final String recoveryType, final String token, final String email) {
    // All three arguments are passed on in the same order as received.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().navigateToOtp(recoveryType, token, email);
      }
    });
  }
}
