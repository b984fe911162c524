package app.changedata.di;

import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import presentation.ChangeDataListener;

/**
 * Supplies the ChangeDataListener. The module builds it from the verify activity.
 */
public final class ChangeDataViewFactory implements Factory<ChangeDataListener> {
    private final ChangeDataOtpVerifyModule module;
    private final Provider<ChangeDataOtpVerifyActivity> activityProvider;

    private ChangeDataViewFactory(
            ChangeDataOtpVerifyModule module,
            Provider<ChangeDataOtpVerifyActivity> activityProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ChangeDataViewFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<ChangeDataOtpVerifyActivity> activityProvider
    ) {
        return new ChangeDataViewFactory(module, activityProvider);
    }

    public static ChangeDataListener provideInstance(
            ChangeDataOtpVerifyModule module,
            ChangeDataOtpVerifyActivity activity
    ) {
        // The module decides which listener the activity becomes. A null result is rejected here
        // instead of reaching the presenter.
        return Preconditions.checkNotNull(module.provideListener(activity));
    }

    @Override
    public ChangeDataListener get() {
        return provideInstance(module, activityProvider.get());
    }
}
