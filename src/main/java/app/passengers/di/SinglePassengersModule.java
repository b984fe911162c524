package app.passengers.di;

import adapters.VisitableAdapter;
import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;
import app.dorrefen.injection.DorreFenActivityInjector;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity;
import discounts.PassengerDiscountsAdapter;
import login.repository.LoginRepositoryImpl;
import singlepassengers.SinglePassengersAdapter;
import ui.rotation.ChevronRotator;
import ui.rotation.RotationControl;

/**
 * Bindings for SinglePassengersActivity. Each method either wraps an adapter in a new VisitableAdapter
 * or returns its argument as an interface type.
 */
public class SinglePassengersModule extends DorreFenActivityInjector<SinglePassengersActivity> {

  /**
   * Every call creates a new VisitableAdapter around the given adapter.
   */
  public VisitableAdapter provideSinglePassengersPresenter(PassengerDiscountsAdapter adapter) {
    return new VisitableAdapter(adapter);
  }

  /**
   * Returns the same object, narrowed to PassengerFrequencyService; no new instance is made.
   */
  public PassengerFrequencyService provideSinglePassengersNavigator(
      FrecuencyPassengerRepository passengerLabelService) {
    return passengerLabelService;
  }

  public VisitableAdapter provideSinglePassengersRouter(SinglePassengersAdapter adapter) {
    return new VisitableAdapter(adapter);
  }

  public SessionRepository provideSinglePassengersInteractor(
      LoginRepositoryImpl loginRepositoryImpl) {
    return loginRepositoryImpl;
  }

  public RotationControl provideSinglePassengersRepository(ChevronRotator chevronRotator) {
    return chevronRotator;
  }
}
