/*
 * Base activity that screens extend to get Dagger injection, an optional enter/exit animation
 * passed in the launching intent, a shared loading dialog, job-error notifications and a bottom
 * navigation bar wired to the navigator with analytics events. In onCreate, injection and the
 * opening transition run before super.onCreate. Errors go through handleJobError, which hides the
 * loader, hands listeners to the injected ErrorHandler and lets the error visit it. The
 * profileName field links the two bottom-bar methods: setProfileTitle writes it, and the menu
 * handler reads it to choose between login and the passes or profile screens.
 */
package com.daltetra.alsa.app.presentation.base

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.ixridor.adformtrackingsdk.AdformTrackingSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.app.presentation.uiprint.UiText
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.loading.LoadingDialog
import tracking.TrackingEvent
import javax.inject.Inject
import jobevents.JobError
import app.presentation.notifications.DialogListener
import app.presentation.notifications.RetryListener
import app.presentation.notifications.ErrorHandler
import app.tracking.AnalyticsTracker

/**
 * Also acts as the RetryListener for every error notification it shows, so a retry always ends in
 * onRetry here.
 */
abstract class BaseBindingActivity : TrackingAppCompatActivity(), BaseView, HasAndroidInjector,
    RetryListener {

    companion object {}

    /**
     * One dialog instance serves showLoading, hideLoading, hideJobLoader and handleJobError.
     */
    @Inject lateinit var loading: LoadingDialog
    @Inject
    lateinit var navigator: Navigator
    /**
     * Receives the dialog and retry listeners just before each job error is dispatched to it.
     */
    @Inject
    lateinit var notificationVisitor: ErrorHandler
    /**
     * Returned by androidInjector, so fragments hosted in this activity are injected from it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Stays null unless the intent carries a readable TransitionStyle; while null, the system's
     * default animations are left untouched.
     */
    private var transition: TransitionStyle? = null
    /**
     * Null when no user is shown; only setProfileTitle changes it.
     */
    private var profileName: String? = null

    /**
     * Subclasses that return a presenter get its refresh called in onDestroy.
     */
    protected open fun providePresenter(): BasePresenter<*>? = null

    /**
     * Injection runs before super.onCreate because fragments restored there may request injection
     * from fragmentInjector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("ALSA_", "Activity: " + this.javaClass.canonicalName)
        injectDependencies()
        readTransitionExtra()
        applyInitTransition()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (providePresenter() != null) {
            providePresenter()?.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // The exit animation is requested on pause, when the next activity starts or this one
        // finishes.
        applyEndTransition()
        AdformTrackingSdk.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdformTrackingSdk.onResume(this)
    }

    override fun showLoading() {
        loading.show()
    }

    override fun hideLoading() {
        loading.hide()
    }

    override fun hideJobLoader() {
        loading.hide()
    }

    /**
     * Handle any kind of error job by showing a notification and hide the loading.
     *
     * @param jobError Job error to handle.
     * @param listener Listener to handle callbacks from notification.
     */
    @CallSuper
    open fun handleJobError(jobError: JobError, listener: DialogListener) {
        // The loader is hidden first so it does not stay over the notification.
        hideLoading()
        notificationVisitor.setDialogListener(listener)
        notificationVisitor.setRetryListener(this)
        // The concrete error type decides which ErrorHandler method shows the notification.
        jobError.accept(notificationVisitor)
    }

    fun dismissNotification() {
        notificationVisitor.view.hide()
    }

    /**
     * Default listener: only the primary button acts, by dismissing the notification; the other
     * callbacks do nothing.
     */
    override fun handleJobError(jobError: JobError) {
        handleJobError(jobError, object : DialogListener {
            override fun onPrimaryClick() {
                dismissNotification()
            }

            override fun onCancel() {}

            override fun onNeutralClick() {

            }

            override fun onSecondaryClick() {

            }

            override fun onDismiss() {

            }
        })
    }

    /**
     * A retry does not rerun the failed job; it closes the notification and returns to booking
     * home.
     */
    override fun onRetry() {
        dismissNotification()
        navigator.openBookingHome(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    protected fun inflateView(@LayoutRes layoutId: Int, parent: ViewGroup?, attach: Boolean): View {
        return LayoutInflater.from(this).inflate(layoutId, parent, attach)
    }

    protected fun replaceFragment(viewId: Int, fragment: Fragment) {
        // commit schedules the change asynchronously and throws if the activity state has already
        // been saved.
        supportFragmentManager.beginTransaction().replace(viewId, fragment).commit()
    }

    protected fun setupBottomNavigation(bottomNavigation: BottomNavigationView, itemId: Int) {
        bottomNavigation.visibility = View.VISIBLE
        // The selected item is set before the listener is attached, so this preselection never
        // triggers navigation.
        bottomNavigation.selectedItemId = itemId
        bottomNavigation.setOnNavigationItemSelectedListener { item -> onBottomMenuSelected(this, bottomNavigation, item) }
    }

    // Always returns false: the selection is left unchanged, the new screen shows the right item.
    private fun onBottomMenuSelected(activity: BaseBindingActivity, bottomNavigation: BottomNavigationView, item: MenuItem): Boolean {
        activity.vibrate()
        activity.hideLoading()
        // Tapping the item that is already selected only vibrates and hides the loader.
        if (bottomNavigation.selectedItemId != item.itemId) {
            when (item.itemId) {
                R.id.home -> {
                    this.trackMenuInteraction("Inicio")
                    this.navigator?.openBookingHome(this)
                }
                R.id.tickets -> {
                    this.trackMenuInteraction("Mis viajes")
                    this.navigator?.openTicketsDirect(this)
                }
                R.id.passes -> {
                    this.trackMenuInteraction("Bonos")
                    // Passes need a signed-in name; without one the user goes to login instead.
                    if (profileName.isNullOrEmpty()) {
                        this.navigator?.navigateToLogin(this)
                    }
                    else {
                        this.navigator?.openEditPassesForResultFromBase(this, EditPassesActivity.PassesFlow.PASSES)
                    }
                }
                R.id.profile -> {
                    // Only the analytics label depends on login state; both cases open the profile
                    // screen.
                    if (profileName.isNullOrEmpty()) {
                        this.trackMenuInteraction("Iniciar Sesion")
                    } else {
                        this.trackMenuInteraction("Perfil")
                    }
                    this.navigator?.openProfile(this)
                }
                R.id.more -> {
                    this.trackMenuInteraction("Mas...")
                    this.navigator?.openBooking(this)
                }
                else -> {

                }

            }
        }
        return false
    }

    private fun readTransitionExtra() {
        // A failed cast or unreadable extra leaves transition null, so default animations are
        // kept.
        try {
            if (intent != null && intent.hasExtra("key_transition")) {
                transition = intent.extras?.getSerializable("key_transition") as TransitionStyle?
            }
        } catch (ex: Exception) {
            transition = null
        }
    }

    private fun applyInitTransition() {
        if (transition != null) {
            // A missing animation id becomes 0, which tells overridePendingTransition to play no
            // animation.
            overrideTransition(transition?.animInitEnter ?: 0, transition?.aniInitExit ?: 0)
        }
    }

    private fun applyEndTransition() {
        if (transition != null) {
            overrideTransition(transition?.animEndEnter ?: 0, transition?.animEndExit ?: 0)
        }
    }

    private fun overrideTransition(enter: Int, exit: Int) {
        overridePendingTransition(enter, exit)
    }

    private fun injectDependencies() {
        AndroidInjection.inject(this)
    }

    private fun vibrate() {
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // From API 26 a 100 ms pulse at amplitude 20 on the 1 to 255 scale; older versions take
        // only the 100 ms duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v!!.vibrate(VibrationEffect.createOneShot(100, 20))
        } else {
            //deprecated in API 26
            v!!.vibrate(100)
        }
    }

    private fun trackMenuInteraction(bottomMenuLabel: String) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Menu Inferior", "Undefined", bottomMenuLabel))
    }

    /**
     * A null bar leaves profileName unchanged; an empty name clears it and shows the log-in title,
     * otherwise the title and profileName become UiText.firstWord of the name.
     */
    protected fun setProfileTitle(bottomNavigation: BottomNavigationView?, userName: String?) {
        if (bottomNavigation != null) {
            if (userName.isNullOrEmpty()) {
                profileName = null
                bottomNavigation.menu.findItem(R.id.profile).setTitle(R.string.text_log_in)
            } else {
                profileName = UiText.firstWord(userName)
                bottomNavigation.menu.findItem(R.id.profile).title = profileName
            }
        }
    }

    /**
     * This and the following tracking methods pass their arguments unchanged to the injected
     * AnalyticsTracker.
     */
    fun trackEvent(name: String, bundle: Bundle) {
        analytics.logEvent(name, bundle)
    }

    fun trackTypedEvent(type: TrackingEvent, bundle: Bundle) {
        analytics.logTrackingEvent(type, bundle)
    }

    fun trackScreen(screenName: String?, screenClass: String?, screenSubtype: String?) {
        analytics.logScreenView(screenName, screenClass, screenSubtype)
    }

    fun trackFunnelStep(type: TrackingEvent, method: String, funnelStep: String) {
        analytics.logLoginOrSignUp(type, method, funnelStep)
    }
}
