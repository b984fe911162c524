/*
 * Shared base for the app's activities: onCreate injects dependencies, reads an optional
 * transition style from the intent, applies its enter animation, builds the content view from a
 * frame layout with an optional inner layout, and binds views. It also drives the bottom
 * navigation bar. Each tap vibrates, logs an analytics interaction and opens a screen through the
 * injected navigator. Job errors go to the shared error handler, whose retry returns to the
 * booking home.
 */
package com.daltetra.alsa.app.presentation.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import tracking.TrackingEvent;
import jobevents.JobError;
import app.presentation.notifications.DialogListener;
import app.presentation.notifications.ErrorHandler;
import app.presentation.notifications.RetryListener;
import app.tracking.AnalyticsTracker;
import loading.LoadingView;

public abstract class BaseActivity extends TrackingAppCompatActivity implements BaseView, HasAndroidInjector, RetryListener {

    protected AnalyticsTracker analytics;
    /**
     * Returned by androidInjector, so fragments hosted here are injected from this activity's
     * graph.
     */
    DispatchingAndroidInjector<Object> fragmentInjector;
    LoadingView loading;
    Navigator navigator;
    ErrorHandler notificationVisitor;

    protected Unbinder unbinder;

    private int layoutResId = 0;
    private TransitionStyle transition;
    /**
     * Defaults to false; only setNotificationsState changes it.
     */
    private boolean passesEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("BUSAPP_","Activity: "+this.getClass().getCanonicalName());
        // Injected before super.onCreate, so the fields and the fragment injector exist when
        // restored fragments attach during that call.
        injectDependencies();
        readTransitionExtra();
        // The enter animation pair comes from the intent's transition; with none, the default
        // animation stays.
        applyEnterTransition();
        super.onCreate(savedInstanceState);
        setupContentView();
        // ButterKnife looks views up in the content, so binding must follow setContentView.
        bindViews();
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter getPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // getPresenter may return null; then nothing is refreshed.
        if (getPresenter() != null) getPresenter().refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exit animation pair is applied on every pause, including when this activity opens
        // another screen.
        applyExitTransition();
        com.ixridor.adformtrackingsdk.AdformTrackingSdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.ixridor.adformtrackingsdk.AdformTrackingSdk.onResume(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    /**
     * A subclass may override this to supply the inner layout placed in content_frame.
     */
    protected int getLayoutResId() {
        return layoutResId;
    }

    protected View inflateLayout(int resId, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(this).inflate(resId, parent, attachToParent);
    }

    protected void applyEnterTransition() {
        if(transition!=null)
            overrideTransition(transition.getAnimInitEnter(), transition.getAniInitExit());
    }

    protected void applyExitTransition() {
        if(transition!=null)
            overrideTransition(transition.getAnimEndEnter(), transition.getAnimEndExit());
    }

    /**
     * Affects only later exit animations and any later applyEnterTransition call, since onCreate
     * has already applied the enter pair.
     */
    public void setTransition(TransitionStyle transition) {
        this.transition = transition;
    }



    protected void replaceFragment(int containerId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerId, fragment);
        // commit schedules the replacement rather than running it at once.
        fragmentTransaction.commit();
    }

    protected void setupBottomNavigation(BottomNavigationView bottomNavigationView, int selectedItem) {
        bottomNavigationView.setVisibility(View.VISIBLE);
        // On a first call no listener is set yet, so this selection does not navigate.
        bottomNavigationView.setSelectedItemId(selectedItem);
        bottomNavigationView.setOnNavigationItemSelectedListener(menuItem -> onNavItemSelected(bottomNavigationView, menuItem));
    }

    private boolean onNavItemSelected(BottomNavigationView bottomNavigationView, MenuItem menuItem) {
        vibrate();
        hideLoading();
        // Tapping the already selected item only vibrates and hides the loader.
        if (bottomNavigationView.getSelectedItemId() != menuItem.getItemId()) {
            switch (menuItem.getItemId()) {
                case R.id.action_home:
                    trackMenuInteraction("Inicio");
                    navigator.openBookingHome(this);
                    break;
                case R.id.action_know_you_more:
                    trackMenuInteraction("Mas...");
                    navigator.openBooking(this);
                    break;
                case R.id.action_bonds:
                    trackMenuInteraction("Bonos");
                    // While passes are disabled, the bonds tab opens the login form instead.
                    if (passesEnabled)
                        navigator.openEditPassesForResult(this, EditPassesActivity.PassesFlow.PASSES);
                    else
                        navigator.openBondsLoginForm(this);
                    break;
                case R.id.action_notifications:
                    trackMenuInteraction("Notificaciones");
                    navigator.openInbox(this);
                    break;
                case R.id.action_your_trips:
                    trackMenuInteraction("Mis viajes");
                    navigator.openTicketsDirect(this);
                    break;
            }
        }
        // Returning false leaves the tapped item unhighlighted, so the bar keeps showing the
        // current screen.
        return false;
    }

    private void trackMenuInteraction(String menuItem) {
        // Logs an "interaction" event for the bottom menu with the tapped label, for example
        // "Bonos" for the bonds tab.
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Menu Inferior", "Undefined", menuItem));
    }

    protected void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    protected void injectDependencies(){
        AndroidInjection.inject(this);
    }

    private void overrideTransition(int enter, int exit) {
        overridePendingTransition(enter, exit);
    }

    private void readTransitionExtra(){
        try {
            // Any failure reading the extra, such as a value of another type, leaves transition
            // null, so no custom animation is used.
            if (getIntent() != null && getIntent().hasExtra("key_transition"))
                transition = (TransitionStyle) getIntent().getExtras().getSerializable("key_transition");
        }catch (Exception ignore){
            transition = null;
        }
    }

    @SuppressLint("ResourceType")
    protected void setupContentView() {
        // A layout id of 0 or less skips this, leaving the subclass to set its content itself.
        if(getLayoutId()>0) {
            View rootLayout = inflateLayout(getLayoutId(), null, false);
            // getLayoutResId returns this field unless overridden, so only a subclass override
            // yields a positive id.
            layoutResId = getLayoutResId();
            if (layoutResId > 0) {
                // When an inner layout is used, the root layout must contain a view with id
                // content_frame to host it.
                ViewGroup contentFrame = rootLayout.findViewById(R.id.content_frame);
                inflateLayout(layoutResId, contentFrame, true);
            }
            setContentView(rootLayout);
        }
    }

    @Override
    public void hideLoading() {
        loading.hide();
    }

    @Override
    public void hideJobLoader() {
        // Uses the same loading view as hideLoading.
        loading.hide();
    }

    @Override public void hideNotification() {
        notificationVisitor.getView().hide();
    }

    @Override public void showError(JobError jobError) {
        handleNotification(jobError, new DialogListener() {
            // Only the primary button reacts, by hiding the notification; the other callbacks do
            // nothing.
            @Override public void onPrimaryClick() {
                hideNotification();
            }
            @Override public void onSecondaryClick() {}
            @Override public void onNeutralClick() {}
            @Override public void onCancel() {}
            @Override public void onDismiss() {}
        });
    }

    @Override public void showLoading() {
        loading.show();
    }

    public void handleNotification(JobError jobError, DialogListener dialogListener) {
        hideLoading();

        // The error handler is shared by every call, so each call replaces the previous dialog
        // listener.
        notificationVisitor.setDialogListener(dialogListener);
        notificationVisitor.setRetryListener(this);

        // accept lets the error itself choose which handler method runs.
        jobError.accept(notificationVisitor);
    }

    public void logEvent(String eventName, Bundle bundle) {
        analytics.logEvent(eventName, bundle);
    }

    public void logScreenEvent(TrackingEvent event, Bundle bundle) {
        analytics.logTrackingEvent(event, bundle);
    }

    public void logCustomEvent(String category, String action, String label) {
        analytics.logScreenView(category, action, label);
    }

    public void logEventWithParams(TrackingEvent event, String param1, String param2) {
        analytics.logLoginOrSignUp(event, param1, param2);
    }

    private void vibrate() {
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // One 100 ms pulse at amplitude 20 on the 1 to 255 scale, a light tap.
        v.vibrate(VibrationEffect.createOneShot(100, 20));
    }

    protected void setNotificationIcon(BottomNavigationView bottomNavigationView, boolean hasNotifications) {
        // A null bar is ignored. setNotificationsState also sets this icon, so whichever of the
        // two runs later wins.
        if (bottomNavigationView != null) {
            if (hasNotifications) {
                bottomNavigationView.getMenu().findItem(R.id.action_notifications).setIcon(R.drawable.icon_menu_notification);
            } else {
                bottomNavigationView.getMenu().findItem(R.id.action_notifications).setIcon(R.drawable.icon_menu_btn_noti);
            }
        }
    }

    @Override
    public void onRetry() {
        // Retrying does not repeat the failed job; it closes the notification and returns to the
        // booking home.
        hideNotification();
        navigator.openBookingHome(this);
    }

    // The notifications menu slot (it opens the inbox) is the notifications or, with no Plus user, the login entry
    protected void setNotificationsState(BottomNavigationView bottomNavigationView, boolean passesState) {
        // Stored even when the bar is null, so the bonds tab routing still follows it.
        passesEnabled = passesState;
        if (bottomNavigationView != null) {
            if (passesState) {
                bottomNavigationView.getMenu().findItem(R.id.action_notifications).setTitle(R.string.notifications);
                bottomNavigationView.getMenu().findItem(R.id.action_notifications).setIcon(R.drawable.icon_menu_btn_noti);
            } else {
                bottomNavigationView.getMenu().findItem(R.id.action_notifications).setTitle(R.string.menu_login);
                bottomNavigationView.getMenu().findItem(R.id.action_notifications).setIcon(R.drawable.icon_user);
            }
        }
    }
}
