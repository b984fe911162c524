/*
 * Wraps an InboxView so that each of the ten overridden methods only hands a Runnable to a
 * TaskExecutor and returns at once. The delegate receives the call whenever, and on whatever
 * thread, the executor runs it. Arguments are captured as final locals, so the delegate gets the
 * same values the caller passed, and for showMessages the same list reference.
 */
package com.daltetra.alsa.modules.inbox.presentation;

import adapter.Visitable;

import java.util.ArrayList;

import annotations.Injectable;

/**
 * Forwards every view call to the delegate through the executor.
 */
@Injectable
public class DecoratedInboxView implements InboxView {


  private final InboxView delegate;
  /**
   * Decides when and where delegate calls run; the order in which queued calls reach the delegate
   * is whatever this executor gives.
   */
  private final executor.TaskExecutor executor;

  @Injectable
  public DecoratedInboxView(InboxView delegate, executor.TaskExecutor executor){
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public void showLoader() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showLoader();
      }
    });
  }

  @Override
  public void showEmpty() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showEmpty();
      }
    });
  }

  @Override
  public void showMessages(final ArrayList<Visitable<?>> messages) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The list is not copied, so any change made to it before the task runs is what the
        // delegate sees.
        delegate.showMessages(messages);
      }
    });
  }

  @Override
  public void openActionUrl(final String url) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.openActionUrl(url);
      }
    });
  }

  @Override
  public void resetUserState() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.resetUserState();
      }
    });
  }

  @Override
  public void hideLoader() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.hideLoader();
      }
    });
  }

  @Override
  public void refreshUserInfo() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.refreshUserInfo();
      }
    });
  }

  @Override
  public void setLogged(final boolean logged) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.setLogged(logged);
      }
    });
  }

  @Override
  public void showErrorMessage() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showErrorMessage();
      }
    });
  }

  @Override
  public void openCampaign(final String idCampaign) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.openCampaign(idCampaign);
      }
    });
  }
}
