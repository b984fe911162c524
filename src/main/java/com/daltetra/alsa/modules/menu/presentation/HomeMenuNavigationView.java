/*
 * Declares the calls that change the drawer menu: which menu variant is shown (guest, default or
 * JalraVik), which user header fills it (registered, plus or unknown user), and which screen or
 * URL opens next. It holds no state of its own; an implementing view keeps whatever these calls
 * set.
 */
package com.daltetra.alsa.modules.menu.presentation;

import usermenu.PlusUser;
import usermenu.RegisteredUser;
import usermenu.ApiService;

import com.daltetra.alsa.modules.login.domain.models.TypeUser;

/**
 * What HomeMenuNavigationPresenter drives on the drawer menu.
 */
public interface HomeMenuNavigationView {

  void showGuestMenu();

  void hideNavigationHints();

  void setWalletEnabled(boolean enabled);

  void showMyBookings();

  void showUserCard(TypeUser type, String cardNumber);

  void clearUserInfo();

  void showUnknownUser(ApiService unknownUser);

  void openVirtualAssistance(String url);

  void showHelpCenter();

  void showEmptyState();

  void showUpgradeBanner();

  void showPlusUser(PlusUser user);

  void setJalraVikFlag(boolean enabled);

  void showContactUs();

  void clearUserState();

  void showSettings();

  /**
   * The base URL and the token arrive as separate arguments; this contract does not say how they
   * are combined.
   */
  void openWebLogin(String baseUrl, String jwt);

  void openBookingDetail(String bookingId);

  void showLogoutConfirm();

  void showRegisteredUser(RegisteredUser user);

  void showLoading();

  void showDefaultMenu();

  void showJalraVikMenu();
}
