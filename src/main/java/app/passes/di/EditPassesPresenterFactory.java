/*
 * Static link between injected dependencies and the PassesModule method that builds an
 * EditPassesPresenter.
 */
package app.passes.di;

import dagger.internal.Preconditions;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.login.usecase.CurrentUserCallable;
import app.passes.jobs.GetBonusPassesJob;
import app.passes.jobs.GetPassDetailJob;
import app.passes.jobs.GetPassesJob;
import app.passes.mappers.EditPassMapper;
import injection.AppViewInjector;

import com.daltetra.alsa.modules.passes.presentation.EditPassesPresenter;

public final class EditPassesPresenterFactory {
  public static EditPassesPresenter provideEditPassesPresenter(PassesModule instance, AppViewInjector appViewInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, GetPassDetailJob getPassDetailJob, GetPassesJob getPassesJob, CurrentUserCallable currentUserCallable, GetBonusPassesJob getBonusPassesJob, EditPassMapper editPassMapper) {
    // Passes the eight dependencies in this order to provideEditPassesPresenter, then wraps the
    // result in checkNotNullFromProvides, which throws a NullPointerException if the module
    // returns null instead of giving null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPassesPresenter(appViewInjector, jobInvoker, eventJobExecution, getPassDetailJob, getPassesJob, currentUserCallable, getBonusPassesJob, editPassMapper));
  }
}
