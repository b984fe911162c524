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
    // Neither argument is checked here; a null executor fails only on the first call.
    this.delegate = delegate;
    this.executor = executor;
  }

  /**
   * @return the inner {@link ChangeEmailView} used by the decorator
   */
  private ChangeEmailView getDelegate() {
    // The field is final, so every queued task reaches the same delegate.
    return delegate;
  }

  /** {@inheritDoc} */
  @Override
  public void showLoading() {
    // Each method only queues a task and returns at once. Ordering between calls depends on the
    // executor.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showLoading();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showChangeSuccess() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showChangeSuccess();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showChangeFailure() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showChangeFailure();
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
  public void showEmailField(final String email) {
    // The email reference, including null, is passed to the delegate unchanged when the task runs.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showEmailField(email);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showInvalidEmail() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showInvalidEmail();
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
  public void showEmailUpdated() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showEmailUpdated();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showMessage(final String message) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showMessage(message);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showPasswordPrompt() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showPasswordPrompt();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showDialog(final JobError jobError) {
    // The delegate receives the same JobError reference later, not a snapshot taken at call time.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showDialog(jobError);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showUserData(final String name, final String lastname, final String email) {
    // All three values go into one task, so the delegate gets them in one call and never sees only
    // some of them.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showUserData(name, lastname, email);
      }
    });
  }
}
