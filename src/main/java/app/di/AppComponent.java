package app.di;

import android.app.Application;

import com.daltetra.alsa.app.AlsaApplication;

/**
 * Root of the object graph. DaggerAppComponent builds it once per process, from the Application.
 */
public interface AppComponent {

    void inject(AlsaApplication application);

    retrofit2.Retrofit getRetrofit();

    interface Builder {

        Builder application(Application application);

        AppComponent build();
    }
}
