package app.passengers.di;

import adapters.BaseAdapter2;
import app.passengers.adapter.PassengerViewHolderFactory;
import app.dorrefen.injection.DorreFenActivityInjector;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;
import login.repository.LoginRepositoryImpl;

/**
 * Bindings for PassengersActivity: one wraps an adapter in BaseAdapter2, the other returns its
 * argument as SessionRepository.
 */
public class PassengersModule extends DorreFenActivityInjector<PassengersActivity> {

  /**
   * Every call creates a new BaseAdapter2 around the given adapter.
   */
  public BaseAdapter2 providePassengersPresenter(PassengerViewHolderFactory adapter) {
    return new BaseAdapter2(adapter);
  }

  public SessionRepository providePassengersInteractor(
      LoginRepositoryImpl loginRepositoryImpl) {
    return loginRepositoryImpl;
  }
}
