/*
 * Hands out a SessionRepository built from a LoginRepositoryImpl. get() resolves the provider
 * stored by create(), then newInstance routes the value through
 * JourneyModule.provideJourneyCalendar and Preconditions.checkNotNullFromProvides. Nothing is
 * cached, so each get() repeats both the provider lookup and the module call.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.session.SessionRepository;

import login.repository.LoginRepositoryImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Exposes LoginRepositoryImpl as SessionRepository. The parameter named
 * returnJourneyActivityRepository is that LoginRepositoryImpl.
 */
public final class SessionRepositoryFactory<T extends JourneyActivity> implements Factory<SessionRepository> {
  private final JourneyModule<T> module;

  /**
   * Typed to LoginRepositoryImpl, so the graph must have a binding for that concrete class, not
   * only for the SessionRepository interface.
   */
  private final Provider<LoginRepositoryImpl> provider;

  private SessionRepositoryFactory(JourneyModule<T> module,
      Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> SessionRepositoryFactory<T> create(JourneyModule<T> module,
      Provider<LoginRepositoryImpl> provider) {
    return new SessionRepositoryFactory<T>(module, provider);
  }

  /**
   * The module returns the repository unchanged, so a null repository throws NullPointerException.
   */
  public static <T extends JourneyActivity> SessionRepository newInstance(JourneyModule<T> module,
      LoginRepositoryImpl returnJourneyActivityRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideJourneyCalendar(returnJourneyActivityRepository));
  }

  @Override
  public SessionRepository get() {
    return newInstance(module, provider.get());
  }
}
