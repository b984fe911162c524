/*
 * Wires three providers (interactor, date-time service, settings source) into new
 * SyncOfflineTicketsCall objects; create() captures them, and get() resolves all three and
 * forwards the results to newInstance(), which constructs the call.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;
import datetime.DateTimeService;
import app.settings.AppSettingsSource;

/**
 * Dagger factory for SyncOfflineTicketsCall. It resolves the interactor, date service and settings
 * providers on each get() and builds a new call each time.
 */
public final class SyncOfflineTicketsCallFactory implements Factory<SyncOfflineTicketsCall> {
  /**
   * The three provider fields are final and set only in the constructor, so every call this
   * factory builds draws on the same three providers.
   */
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private final Provider<DateTimeService> dateTimeServiceProvider;

  private final Provider<AppSettingsSource> appSettingsSourceProvider;

  private SyncOfflineTicketsCallFactory(Provider<CancelInteractor> cancelInteractorProvider,
      Provider<DateTimeService> dateTimeServiceProvider,
      Provider<AppSettingsSource> appSettingsSourceProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
    this.dateTimeServiceProvider = dateTimeServiceProvider;
    this.appSettingsSourceProvider = appSettingsSourceProvider;
  }

  @Override
  public SyncOfflineTicketsCall get() {
    // Java evaluates the arguments left to right, so the interactor provider is asked first, then
    // the date-time service, then the settings source; if one throws, no call is built and the
    // providers after it are not asked.
    return newInstance(cancelInteractorProvider.get(), dateTimeServiceProvider.get(), appSettingsSourceProvider.get());
  }

  public static SyncOfflineTicketsCallFactory create(Provider<CancelInteractor> cancelInteractorProvider,
      Provider<DateTimeService> dateTimeServiceProvider,
      Provider<AppSettingsSource> appSettingsSourceProvider) {
    return new SyncOfflineTicketsCallFactory(cancelInteractorProvider, dateTimeServiceProvider, appSettingsSourceProvider);
  }

  /**
   * Direct construction from existing instances. The parameter order matches the
   * SyncOfflineTicketsCall constructor.
   */
  public static SyncOfflineTicketsCall newInstance(CancelInteractor cancelInteractor,
      DateTimeService dateHelper, AppSettingsSource appSettingsSource) {
    return new SyncOfflineTicketsCall(cancelInteractor, dateHelper, appSettingsSource);
  }
}
