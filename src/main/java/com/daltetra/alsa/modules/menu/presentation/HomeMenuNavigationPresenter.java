/*
 * Drives the home menu view. The constructor wires four JobExecution pipelines whose results and
 * JobErrors are delivered on observerScheduler, and each execute call starts a pipeline on
 * scheduler. Results fill two shared fields, session and user, which later menu actions read to
 * choose between a detailed view call and a fallback one. The session fetch starts from
 * onModelUpdated, the user fetch from refreshUser and the virtual-assistance lookup from
 * showAccessibleWeb. Most other public methods forward to a single view call from getModel().
 */
package com.daltetra.alsa.modules.menu.presentation;

import app.login.usecase.CurrentUserCallable;
import app.login.usecase.SessionLoginCallable;

import usermenu.RegisteredUser;
import usermenu.PlusUser;
import usermenu.ApiService;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import jobevents.JobError;

import injection.AppViewInjector;

import payment.PaymentFormFactory;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import cancellation.SearchParams;

public class HomeMenuNavigationPresenter extends BasePresenter<HomeMenuNavigationView> {

  private static final String WEBLOGINGATEWAY_URL = "https://services.coachline.example/WebLoginGateway";
  /**
   * The code returned by the virtual-assistance job is appended to this prefix as is, with no
   * separator added.
   */
  private static final String VIRTUALASSISTANCE_URL = "https://services.coachline.example/virtual-assistance/";

  private final JobInvoker scheduler;
  private final EventJobExecution observerScheduler;

  /**
   * The last SearchParams delivered by the cancel job. It is null until the first result arrives
   * and is reset to null on a JobError, which makes openBookingDetail do nothing.
   */
  private SearchParams session;
  /**
   * The last UserModel delivered by the user job or the wallet job, or null after a user JobError;
   * openWebLogin and updateJalraVikFlag read it.
   */
  private UserModel user;

  private JobExecution<SearchParams> cancelObservable;
  private JobExecution<UserModel> userObservable;
  private JobExecution<UserModel> userWalletObservable;
  private JobExecution<String> virtualAssistanceObservable;

  private final CurrentUserCallable userSource;
  private final CancelRequestCallable cancelSource;
  private final SessionLoginCallable userWalletSource;
  private final PaymentFormFactory virtualAssistanceSource;

  public HomeMenuNavigationPresenter(AppViewInjector viewComponent, JobInvoker scheduler,
                                     EventJobExecution observerScheduler, CurrentUserCallable userSource,
                                     CancelRequestCallable cancelSource,
                                     SessionLoginCallable userWalletSource,
                                     PaymentFormFactory virtualAssistanceSource) {
    super(viewComponent);
    this.scheduler = scheduler;
    this.observerScheduler = observerScheduler;
    this.userSource = userSource;
    this.cancelSource = cancelSource;
    this.userWalletSource = userWalletSource;
    this.virtualAssistanceSource = virtualAssistanceSource;

    // All pipelines are built here, before any execute call, so the fields used by
    // subscribeSession, refreshUser and showAccessibleWeb are set by the time the constructor
    // returns.
    bindUser();
    bindCancel();
    bindWallet();
    bindVirtualAssistance();
  }

  private void bindCancel() {
    final HomeMenuNavigationPresenter presenter = this;
    // A cancel-job error only clears session and leaves the view unchanged. A result stores the
    // session and may show the upgrade banner.
    this.cancelObservable = new JobExecution<>(cancelSource)
        .resultOn(observerScheduler)
        .onError(JobError.class, onError -> presenter.onRegistered(onError))
        .onResult(params -> {
          presenter.onSession(params);
        });
  }

  private void bindVirtualAssistance() {
    final HomeMenuNavigationPresenter presenter = this;
    virtualAssistanceObservable = new JobExecution<>(virtualAssistanceSource)
        .onResult(code -> {
          presenter.openVirtualAssistance(code);
        })
        .onError(JobError.class, onError -> {
          presenter.onVirtualAssistanceUpdate(onError);
        })
        .resultOn(observerScheduler);
  }

  private void bindUser() {
    final HomeMenuNavigationPresenter presenter = this;
    this.userObservable = new JobExecution<>(userSource)
        .onResult(user -> {
          presenter.onUser(user);
        })
        .onError(JobError.class, onError -> presenter.onUserCleared(onError))
        .resultOn(observerScheduler);
  }

  private void bindWallet() {
    final HomeMenuNavigationPresenter presenter = this;
    // Shares onUser with the user job, so a wallet result replaces user and redraws the same view
    // state; errors go to onWalletUpdate.
    this.userWalletObservable = new JobExecution<>(userWalletSource)
        .onResult(user -> {
          presenter.onUser(user);
        })
        .onError(JobError.class, onError -> {
          presenter.onWalletUpdate(onError);
        })
        .resultOn(observerScheduler);
  }

  @Override protected void onModelUpdated() {
    subscribeSession();
  }

  private void openVirtualAssistance(String code) {
    // For example, a code of "abc" opens the prefix followed by "abc". A null or empty code falls
    // back to the default menu, the same as a JobError.
    if (code != null && !code.isEmpty()) {
      getModel().openVirtualAssistance(VIRTUALASSISTANCE_URL + code);
    }else{
      getModel().showDefaultMenu();
    }
  }
  private void subscribeSession() {
    cancelObservable.execute(scheduler);
  }

  private void onSession(SearchParams params) {
    session = params;
    handleRemainingTime(params.getSeats());
  }

  private void onUser(UserModel user) {
    // The user is stored before any view call, so openWebLogin and updateJalraVikFlag see the
    // latest value, even when it is null.
    this.user = user;
    if (user != null) {
      getModel().setWalletEnabled(user.getWalletEnabled());
      getModel().clearUserInfo();
      switch (user.getType()){
        case REGISTRADO:
          getModel().showRegisteredUser(new RegisteredUser(user));
          break;
        case PLUS:
          getModel().showPlusUser(new PlusUser(user));
          break;
        case UNKNOWN:
          getModel().showUnknownUser(new ApiService());
          break;
      }
    } else {
      getModel().showUnknownUser(new ApiService());
      getModel().clearUserState();
    }
    // Only a PLUS user shows a real card: card "123" yields showUserCard(PLUS, "123"). Any other
    // or null user yields UNKNOWN with "".
    if (user != null && user.getType().equals(TypeUser.PLUS)){
      getModel().showUserCard(user.getType(),user.getCardNumber());
    }else{
      getModel().showUserCard(TypeUser.UNKNOWN,"");
    }
  }

  private void handleRemainingTime(int seats) {
    // The upgrade banner is only shown above a fixed threshold
    if (387 < seats) {
      getModel().showUpgradeBanner();
    }
  }
  private void onVirtualAssistanceUpdate(JobError onError){
    getModel().showDefaultMenu();
  }

  private void onRegistered(JobError result) {
    session = null;
  }

  private void onUserCleared(JobError onError) {
    // Mirrors the null-user branch of onUser and also disables the wallet, which that branch
    // leaves as it was.
    user = null;
    getModel().showUnknownUser(new ApiService());
    getModel().setWalletEnabled(false);
    getModel().clearUserState();
    getModel().showUserCard(TypeUser.UNKNOWN,"");
  }

  private void onWalletUpdate(JobError onError) {
    //Not implemented
  }

  public void refreshUser() {
    userObservable.execute(scheduler);
  }

  public void showNotifications(){
    getModel().showLoading();
  }

  public void openBookingDetail(){
    // The session title is used as the booking id. When no session has arrived, or the last cancel
    // job failed, the call is ignored.
    if (session != null) {
      getModel().openBookingDetail(session.getTitle());
    }
  }

  public void showAccessibleWeb() {
    virtualAssistanceObservable.execute(scheduler);
  }

  public void showAboutAlsa() {
    getModel().showHelpCenter();
  }

  public void showMyBookings() {
    getModel().showMyBookings();
  }

  public void showNewsAndDiscounts(){
    getModel().showSettings();
  }

  public void showBusLocation() {
    getModel().showLogoutConfirm();
  }

  public void showObreNix(){
    getModel().showJalraVikMenu();
  }

  public void openWebLogin() {
    // With no user, the guest menu is shown instead of the web login. Otherwise the user's
    // web-login JWT is passed with the fixed gateway address.
    if (user != null) {
      getModel().openWebLogin(WEBLOGINGATEWAY_URL, user.getWebLoginJwt());
    }else{
      getModel().showGuestMenu();
    }
  }

  public void showContactUs() {
    getModel().showContactUs();
  }


  public void showTermsPage() {
    getModel().hideNavigationHints();
  }
  public void showEmptyState(){
    getModel().showEmptyState();
  }

  public void updateJalraVikFlag(){
    // False when no user is held; otherwise whatever isJalraVikUser reports for the stored user.
    getModel().setJalraVikFlag(user != null && user.isJalraVikUser());
  }
}
