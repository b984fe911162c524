/*
 * Binds screen-level dependencies: the activity as its own Context, a LoadingDialog as the
 * LoadingView, and an EventJobExecution that forwards job state changes to the screen.
 */
package app.di2;

import jobs.EventJobExecution;

import android.app.Activity;
import android.content.Context;

import com.daltetra.alsa.app.presentation.base.BaseView;

import app.loading.LoadingDialog;
import loading.LoadingView;
import executor.TaskExecutor;

public abstract class ActivityModule<T extends Activity> {

    public Context provideContext(T activity) {
        return activity;
    }

    public EventJobExecution provideActivityCallbacks(final Context context,
                                                         final TaskExecutor taskExecutor) {
        // Each callback hands the view call to the TaskExecutor rather than calling it inline. The
        // context must implement BaseView; otherwise the cast throws ClassCastException when a
        // callback fires, not when this object is built.
        return new EventJobExecution() {

            @Override
            public void onError() {
                taskExecutor.execute(((BaseView) context)::showErrorMessage);
            }

            @Override
            public void onLoading() {
                taskExecutor.execute(((BaseView) context)::showLoader);
            }

            @Override
            public void onLoaded() {
                taskExecutor.execute(((BaseView) context)::hideJobLoader);
            }
        };
    }

    public LoadingView provideResultHandler(LoadingDialog loadingDialog) {
        return loadingDialog;
    }

}
