/*
 * Builds the SuccessChangeDataListener for Dagger by delegating to
 * ChangeDataOtpVerifyModule.provideListener with the current ChangeDataOtpVerifyActivity. The
 * module instance is held directly and shared by every get call, while the activity is fetched
 * from its provider each time. provideInstance is the static step that both get and direct callers
 * use.
 */
package app.changedata.di;

import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import listeners.SuccessChangeDataListener;

/**
 * Supplies the SuccessChangeDataListener. The module builds it from the verify activity.
 */
public final class SuccessChangeDataListenerFactory implements Factory<SuccessChangeDataListener> {
    private final ChangeDataOtpVerifyModule module;
    private final Provider<ChangeDataOtpVerifyActivity> activityProvider;

    private SuccessChangeDataListenerFactory(
            ChangeDataOtpVerifyModule module,
            Provider<ChangeDataOtpVerifyActivity> activityProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SuccessChangeDataListenerFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<ChangeDataOtpVerifyActivity> activityProvider
    ) {
        return new SuccessChangeDataListenerFactory(module, activityProvider);
    }

    public static SuccessChangeDataListener provideInstance(
            ChangeDataOtpVerifyModule module,
            ChangeDataOtpVerifyActivity activity
    ) {
        // Preconditions.checkNotNull throws NullPointerException if the module returns null, so a
        // null listener never reaches the graph.
        return Preconditions.checkNotNull(module.provideListener(activity));
    }

    @Override
    public SuccessChangeDataListener get() {
        return provideInstance(module, activityProvider.get());
    }
}
