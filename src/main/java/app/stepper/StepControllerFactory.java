/*
 * Dagger factory that returns a new StepController from every get or create call, while the
 * factory itself is a single instance built lazily through a holder class.
 */
package app.stepper;

import dagger.internal.Factory;

public final class StepControllerFactory implements Factory<StepController> {
  public static StepControllerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public StepController get() {
    return create();
  }

  public static StepController create() {
    return new StepController();
  }

  private static final class InstanceHolder {
    static final StepControllerFactory INSTANCE = new StepControllerFactory();
  }
}
