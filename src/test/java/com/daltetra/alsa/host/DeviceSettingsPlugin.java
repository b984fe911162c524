package com.daltetra.alsa.host;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives the test host's device an ANDROID_ID, as every device has one, before the Application is created
 * (Robolectric's settings start empty at each test). Each test starts as a new process does, with
 * ButterKnife's tap flag let go: a tap sets that static flag and posts its release to the main looper,
 * and a test that ends before the looper runs it (a failed one) would otherwise leave every later
 * tap of the same Robolectric sandbox ignored. FileProvider's static cache of its roots is emptied too: it
 * keeps the first test's cache directory, and every later test has its own, so a file there had no root.
 * The previous test's job pool is ended (endJobs).
 */
public final class DeviceSettingsPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f1c2a9b7d4e6f80");
        if (android.os.Looper.getMainLooper() == null) {
            return; // the sandbox's first test: no tap yet
        }
        try {
            java.lang.reflect.Field taps = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
            java.lang.reflect.Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            endJobs();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the job pool of the previous test's Application as the end of its process would: its jobs still
     * running are interrupted and have delivered before Robolectric empties the main looper for this test.
     * Left running, they delivered into the next test, even while Robolectric set it up, with no
     * ActivityThread yet: the layout their results asked for, of the previous test's screen, then failed.
     */
    private static void endJobs() throws ReflectiveOperationException, InterruptedException {
        Class<?> app = Class.forName("com.daltetra.alsa.app.AlsaApplication");
        java.lang.reflect.Field instance = app.getDeclaredField("instance");
        instance.setAccessible(true);
        Object previous = instance.get(null);
        Object component = previous == null ? null : app.getMethod("getAppComponent").invoke(previous);
        if (component == null) {
            return;
        }
        java.lang.reflect.Field provider = component.getClass().getDeclaredField("jobInvokerProvider");
        provider.setAccessible(true);
        Object invoker = javax.inject.Provider.class.getMethod("get").invoke(provider.get(component));
        java.lang.reflect.Field pool = invoker.getClass().getDeclaredField("executorService");
        pool.setAccessible(true);
        java.util.concurrent.ExecutorService jobs = (java.util.concurrent.ExecutorService) pool.get(invoker);
        jobs.shutdownNow();
        jobs.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
    }
}
