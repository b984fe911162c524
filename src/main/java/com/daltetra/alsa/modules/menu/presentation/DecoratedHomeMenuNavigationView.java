/*
 * Decorates a HomeMenuNavigationView so every interface method is forwarded unchanged to the
 * wrapped delegate from a Runnable passed to the injected TaskExecutor. The decorator keeps no
 * state beyond those two references. Callers such as the presenter can invoke it and leave it to
 * the executor to decide where and when the delegate runs. Arguments are captured as final
 * parameters and passed through as given, including null.
 */
package com.daltetra.alsa.modules.menu.presentation;

import usermenu.PlusUser;
import usermenu.RegisteredUser;
import usermenu.ApiService;

import com.daltetra.alsa.modules.login.domain.models.TypeUser;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedHomeMenuNavigationView implements HomeMenuNavigationView {

  /**
   * The view that does the real work; each method here ends in exactly one call on it.
   */
  private final HomeMenuNavigationView delegate;
  /**
   * Receives every forwarded call, so delegate calls run in whatever order and on whatever thread
   * this executor runs its Runnables.
   */
  private final TaskExecutor executor;

  /**
   * Both must be non-null: neither is checked here, and every method dereferences them.
   */
  @Injectable
  public DecoratedHomeMenuNavigationView(HomeMenuNavigationView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override public void showGuestMenu() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showGuestMenu();
      }
    });
  }

  @Override public void hideNavigationHints() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.hideNavigationHints();
      }
    });
  }

  /**
   * The parameter is final so the anonymous Runnable can capture it. The delegate gets the value
   * from call time, even if the Runnable runs later.
   */
  @Override public void setWalletEnabled(final boolean enabled) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.setWalletEnabled(enabled);
      }
    });
  }

  @Override public void showMyBookings() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showMyBookings();
      }
    });
  }

  /**
   * Type and card number are captured together and forwarded in one delegate call, so the view
   * receives them as a pair. The presenter passes UNKNOWN with an empty string when there is no
   * card to show.
   */
  @Override public void showUserCard(final TypeUser type, final String cardNumber) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showUserCard(type, cardNumber);
      }
    });
  }

  @Override public void clearUserInfo() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.clearUserInfo();
      }
    });
  }

  /**
   * The ApiService reference is handed to the Runnable as received; this class does not copy or
   * inspect it.
   */
  @Override public void showUnknownUser(final ApiService unknownUser) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showUnknownUser(unknownUser);
      }
    });
  }

  @Override public void openVirtualAssistance(final String url) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openVirtualAssistance(url);
      }
    });
  }

  @Override public void showHelpCenter() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showHelpCenter();
      }
    });
  }

  @Override public void showEmptyState() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showEmptyState();
      }
    });
  }

  @Override public void showUpgradeBanner() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showUpgradeBanner();
      }
    });
  }

  @Override public void showPlusUser(final PlusUser unknownUser) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPlusUser(unknownUser);
      }
    });
  }

  @Override public void setJalraVikFlag(final boolean enabled) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.setJalraVikFlag(enabled);
      }
    });
  }

  @Override public void showContactUs() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showContactUs();
      }
    });
  }

  @Override public void clearUserState() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.clearUserState();
      }
    });
  }

  @Override public void showSettings() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showSettings();
      }
    });
  }

  /**
   * Both strings are forwarded as received; this class neither reads nor validates them.
   */
  @Override public void openWebLogin(final String baseUrl, final String jwt) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openWebLogin(baseUrl, jwt);
      }
    });
  }

  @Override public void openBookingDetail(final String bookingId) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openBookingDetail(bookingId);
      }
    });
  }

  @Override public void showLogoutConfirm() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showLogoutConfirm();
      }
    });
  }

  /**
   * The RegisteredUser wrapper built by the presenter is forwarded as is.
   */
  @Override public void showRegisteredUser(final RegisteredUser user) {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showRegisteredUser(user);
      }
    });
  }

  /**
   * Same forwarding as the other methods; this is also the call behind the presenter's
   * showNotifications.
   */
  @Override public void showLoading() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showLoading();
      }
    });
  }

  @Override public void showDefaultMenu() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showDefaultMenu();
      }
    });
  }

  @Override public void showJalraVikMenu() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showJalraVikMenu();
      }
    });
  }
}
