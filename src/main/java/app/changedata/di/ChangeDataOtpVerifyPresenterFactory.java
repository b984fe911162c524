/*
 * Dagger factory that builds a ChangeDataOtpVerifyPresenter through ChangeDataOtpVerifyModule. It
 * holds the module and six Providers. get() resolves all six and forwards them to provideInstance,
 * which delegates to the module's providePresenter and rejects a null result. Nothing is cached,
 * so each get() yields whatever the module builds from that call's freshly resolved dependencies.
 */
package app.changedata.di;

import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyPresenter;
import app.login.UserContactUpdateTask;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import recovery.usecases.UpdateDataCallable;
import recovery.usecases.VerifyOtpCallable;

public final class ChangeDataOtpVerifyPresenterFactory implements Factory<ChangeDataOtpVerifyPresenter> {
    /**
     * Fixed module instance; only the provided dependencies vary per get().
     */
    private final ChangeDataOtpVerifyModule module;
    /**
     * Each provider field pairs with the providePresenter argument of the same type and position.
     */
    private final Provider<AppViewInjector> interactorProvider;
    private final Provider<JobInvoker> preferencesProvider;
    private final Provider<EventJobExecution> sessionProvider;
    private final Provider<VerifyOtpCallable> otpProvider;
    private final Provider<UpdateDataCallable> dataProvider;
    private final Provider<UserContactUpdateTask> trackerProvider;

    private ChangeDataOtpVerifyPresenterFactory(
            ChangeDataOtpVerifyModule module,
            Provider<AppViewInjector> interactorProvider,
            Provider<JobInvoker> preferencesProvider,
            Provider<EventJobExecution> sessionProvider,
            Provider<VerifyOtpCallable> otpProvider,
            Provider<UpdateDataCallable> dataProvider,
            Provider<UserContactUpdateTask> trackerProvider
    ) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.otpProvider = otpProvider;
        this.dataProvider = dataProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ChangeDataOtpVerifyPresenterFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<AppViewInjector> interactorProvider,
            Provider<JobInvoker> preferencesProvider,
            Provider<EventJobExecution> sessionProvider,
            Provider<VerifyOtpCallable> otpProvider,
            Provider<UpdateDataCallable> dataProvider,
            Provider<UserContactUpdateTask> trackerProvider
    ) {
        return new ChangeDataOtpVerifyPresenterFactory(module, interactorProvider, preferencesProvider, sessionProvider, otpProvider, dataProvider, trackerProvider);
    }

    /**
     * Static, so the presenter can be built without a factory; the arguments reach
     * providePresenter in the order received, interactor through tracker.
     */
    public static ChangeDataOtpVerifyPresenter provideInstance(
            ChangeDataOtpVerifyModule module,
            AppViewInjector interactor,
            JobInvoker preferences,
            EventJobExecution session,
            VerifyOtpCallable otp,
            UpdateDataCallable data,
            UserContactUpdateTask tracker
    ) {
        // checkNotNull makes a null from providePresenter throw a NullPointerException here.
        return Preconditions.checkNotNull(module.providePresenter(interactor, preferences, session, otp, data, tracker));
    }

    @Override
    public ChangeDataOtpVerifyPresenter get() {
        // Providers are resolved left to right, so a dependency that fails to build stops
        // construction before the later providers are touched.
        return provideInstance(
                module,
                interactorProvider.get(),
                preferencesProvider.get(),
                sessionProvider.get(),
                otpProvider.get(),
                dataProvider.get(),
                trackerProvider.get()
        );
    }
}
