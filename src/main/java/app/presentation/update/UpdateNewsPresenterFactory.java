package app.presentation.update;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.daltetra.alsa.modules.update.domain.GetUpdateNewsUseCase;

import com.daltetra.alsa.modules.update.presentation.UpdateNewsPresenter;

public final class UpdateNewsPresenterFactory implements Factory<UpdateNewsPresenter> {
  /**
   * Every call asks the module for a new presenter, and checkNotNullFromProvides receives the
   * result before it is returned.
   */
  public static UpdateNewsPresenter providePresenter(UpdateNewsModule module, AppViewInjector injector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution, GetUpdateNewsUseCase updateNewsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(injector, jobInvoker, eventJobExecution, updateNewsUseCase));
  }
}
