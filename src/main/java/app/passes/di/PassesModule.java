/*
 * Provider methods for the passes screen, called by the Dagger factories in this package, which
 * reject a null result. The login repository serves as the session repository and the activity
 * serves as the pass-card listener. The adapter and presenter are built new from the parts they
 * are given. None of these methods keeps state between calls.
 */
package app.passes.di;

import adapters.VisitableAdapter;
import app.di2.ActivityModule;
import app.login.usecase.CurrentUserCallable;
import app.passes.factory.EditPassesViewHolderFactory;
import app.passes.jobs.GetBonusPassesJob;
import app.passes.jobs.GetPassDetailJob;
import app.passes.jobs.GetPassesJob;
import app.passes.listener.EditPassesListener;
import app.passes.mappers.EditPassMapper;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.passes.presentation.EditPassesPresenter;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import login.repository.LoginRepositoryImpl;

/**
 * Bindings for the passes screen. The activity itself listens to the passes rows; the presenter
 * and the list adapter are created here.
 */
public class PassesModule extends ActivityModule<EditPassesActivity> {

    /**
     * No new object is made: the same LoginRepositoryImpl is returned as a SessionRepository, so
     * session reads go to the login repository.
     */
    public SessionRepository provideSessionRepository(LoginRepositoryImpl repository) {
        return repository;
    }

    /**
     * Returns the activity itself, which must implement EditPassesListener, so cancel and voucher
     * taps on pass cards reach the activity.
     */
    public EditPassesListener provideEditPassesListener(EditPassesActivity activity) {
        return activity;
    }

    /**
     * Each call builds a new adapter whose rows come from the given view-holder factory.
     */
    public VisitableAdapter provideAdapter(EditPassesViewHolderFactory factory) {
        return new VisitableAdapter(factory);
    }

    /**
     * Each call builds a new presenter, and the eight dependencies are passed in the order its
     * constructor expects.
     */
    public EditPassesPresenter provideEditPassesPresenter(AppViewInjector appViewInjector,
                                                          JobInvoker jobInvoker,
                                                          EventJobExecution eventJobExecution,
                                                          GetPassDetailJob getPassDetailJob,
                                                          GetPassesJob getPassesJob,
                                                          CurrentUserCallable currentUserCallable,
                                                          GetBonusPassesJob getBonusPassesJob,
                                                          EditPassMapper editPassMapper) {
        return new EditPassesPresenter(appViewInjector, jobInvoker, eventJobExecution,
                getPassDetailJob, getPassesJob, currentUserCallable, getBonusPassesJob,
                editPassMapper);
    }
}
