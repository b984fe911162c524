package app.presentation.update;

import K3.EventJobExecution;
import K3.JobInvoker;
import L3.AppViewInjector;
import Oe.DaggerPreconditions;
import Oe.Factory;
import fd.GetUpdateNewsUseCase;

import com.daltetra.alsa.modules.update.presentation.UpdateNewsPresenter;

public final class UpdateNewsPresenterFactory implements Factory<UpdateNewsPresenter> {
  /**
   * Every call asks the module for a new presenter, and checkNotNullFromProvides receives the
   * result before it is returned.
   */
  public static UpdateNewsPresenter providePresenter(UpdateNewsModule module, AppViewInjector injector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution, GetUpdateNewsUseCase updateNewsUseCase) {
    return DaggerPreconditions.checkNotNullFromProvides(module.providePresenter(injector, jobInvoker, eventJobExecution, updateNewsUseCase));
  }
}
