/*
 * Supplies an RxJava scheduler that runs work on Android's main thread through a Handler posting
 * asynchronous messages. The scheduler is built in a holder class and passed through
 * RxAndroidPlugins, so installed hooks can replace it.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;

public final class AndroidSchedulers {

    private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(
            () -> MainLooperHolder.DEFAULT);

    @SuppressLint("NewApi")
    private static Scheduler newHandlerScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    public static Scheduler getMainScheduler() {
        // The plugin hook is applied on every call, so a hook set later still takes effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    private static final class MainLooperHolder {
        static final Scheduler DEFAULT = newHandlerScheduler(Looper.getMainLooper(), true);
    }
}
