package app.passengers.di;

import adapters.VisitableAdapter;
import app.passengers.adapter.PassengerViewHolderFactory;
import app.dorrefen.injection.DorreFenActivityInjector;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;
import login.repository.LoginRepositoryImpl;

/**
 * Bindings for PassengersActivity: one wraps an adapter in VisitableAdapter, the other returns its
 * argument as SessionRepository.
 */
public class PassengersModule extends DorreFenActivityInjector<PassengersActivity> {

  /**
   * Every call creates a new VisitableAdapter around the given adapter.
   */
  public VisitableAdapter providePassengersPresenter(PassengerViewHolderFactory adapter) {
    return new VisitableAdapter(adapter);
  }

  public SessionRepository providePassengersInteractor(
      LoginRepositoryImpl loginRepositoryImpl) {
    return loginRepositoryImpl;
  }
}
