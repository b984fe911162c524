// Stand-in for the Didomi consent SDK (not served by any registry): a small local consent store.
// The user's choices are kept in SharedPreferences, so they survive restarts; a new user has given
// none. The vendors offered on the preferences screen come from the app's string arrays
// "didomi_vendor_ids" and "didomi_vendor_names" (a local notice configuration).
package io.didomi.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public class Didomi {
    private static final String PREFS = "didomi_consent";
    private static final String KEY_CHOICES_MADE = "choices_made";
    private static final String KEY_ENABLED_VENDORS = "enabled_vendors";

    private static Didomi instance;

    private SharedPreferences prefs;
    private Context appContext;
    private boolean ready;
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    public void initialize(Context context, DidomiInitializeParameters parameters) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ready = true;
        List<DidomiCallable> pending = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (DidomiCallable callable : pending) {
            runCallback(callable);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Runs the callback now when ready, else as soon as initialize has completed. */
    public void onReady(DidomiCallable callable) {
        if (ready) {
            runCallback(callable);
        } else {
            readyCallbacks.add(callable);
        }
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public UserStatus getUserStatus() throws DidomiNotReadyException {
        checkReady();
        return new UserStatus(enabledVendors());
    }

    /** True while the user has not made any choice yet. */
    public boolean shouldConsentBeCollected() {
        return ready && !prefs.getBoolean(KEY_CHOICES_MADE, false);
    }

    /** Shows the consent screen when the user has not made any choice yet. */
    public void setupUI(Activity activity) {
        if (shouldConsentBeCollected()) {
            showScreen(activity);
        }
    }

    public void showPreferences(Activity activity) throws DidomiNotReadyException {
        checkReady();
        showScreen(activity);
    }

    /** The screen lists the vendors whatever view ("purposes" or "vendors") is asked for. */
    public void showPreferences(Activity activity, String view) throws DidomiNotReadyException {
        showPreferences(activity);
    }

    /** Stores the user's choices and tells the listeners. */
    public void setUserChoices(Set<String> enabledVendors) throws DidomiNotReadyException {
        checkReady();
        prefs.edit()
                .putBoolean(KEY_CHOICES_MADE, true)
                .putStringSet(KEY_ENABLED_VENDORS, new HashSet<>(enabledVendors))
                .apply();
        ConsentChangedEvent event = new ConsentChangedEvent();
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.consentChanged(event);
        }
    }

    private void showScreen(Activity activity) {
        final String[] ids = stringArray("didomi_vendor_ids");
        String[] names = stringArray("didomi_vendor_names");
        final String[] labels = names.length == ids.length ? names : ids;
        Set<String> enabled = enabledVendors();
        final boolean[] checked = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            checked[i] = enabled.contains(ids[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Save", (dialog, which) -> save(ids, checked))
                .setNeutralButton("Agree to all", (dialog, which) -> save(ids, filled(ids.length, true)))
                .setNegativeButton("Disagree to all", (dialog, which) -> save(ids, filled(ids.length, false)))
                .show();
    }

    private void save(String[] ids, boolean[] checked) {
        Set<String> chosen = new LinkedHashSet<>();
        for (int i = 0; i < ids.length; i++) {
            if (checked[i]) {
                chosen.add(ids[i]);
            }
        }
        try {
            setUserChoices(chosen);
        } catch (DidomiNotReadyException e) {
            Log.e("Didomi", e.getMessage());
        }
    }

    private static boolean[] filled(int size, boolean value) {
        boolean[] values = new boolean[size];
        java.util.Arrays.fill(values, value);
        return values;
    }

    private String[] stringArray(String name) {
        Resources res = appContext.getResources();
        int id = res.getIdentifier(name, "array", appContext.getPackageName());
        return id == 0 ? new String[0] : res.getStringArray(id);
    }

    private Set<String> enabledVendors() {
        return new LinkedHashSet<>(prefs.getStringSet(KEY_ENABLED_VENDORS, new HashSet<>()));
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
    }

    private static void runCallback(DidomiCallable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            Log.e("Didomi", "onReady callback failed", e);
        }
    }
}
