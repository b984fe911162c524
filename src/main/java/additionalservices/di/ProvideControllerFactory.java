/*
 * Each get call pulls a SeatController from its Provider and hands it to provideController. The
 * new ChangeSeatBaseAdapter that comes back is checked for null before it is returned, and nothing
 * is cached between calls.
 */
package additionalservices.di;

import app.seats.SeatController;
import app.changeseat.adapters.ChangeSeatBaseAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ChangeSeatBaseAdapter, which the module builds around a SeatController.
 */
public final class ProvideControllerFactory implements Factory<ChangeSeatBaseAdapter> {
  private final AdditionalServicesModule module;

  private final Provider<SeatController> controllerProvider;

  private ProvideControllerFactory(AdditionalServicesModule module,
      Provider<SeatController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  public static ProvideControllerFactory create(AdditionalServicesModule module,
      Provider<SeatController> controllerProvider) {
    return new ProvideControllerFactory(module, controllerProvider);
  }

  /**
   * Static entry that skips the Provider: pass the module and a ready controller, and a null
   * adapter raises NullPointerException.
   */
  public static ChangeSeatBaseAdapter proxyProvideController(AdditionalServicesModule instance,
      SeatController controller) {
    return Preconditions.checkNotNullFromProvides(instance.provideController(controller));
  }

  @Override
  public ChangeSeatBaseAdapter get() {
    return proxyProvideController(module, controllerProvider.get());
  }
}
