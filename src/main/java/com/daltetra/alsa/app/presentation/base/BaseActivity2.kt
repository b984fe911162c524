/*
 * Serves as a shared base for screens. In onCreate it runs Dagger injection, reads an optional
 * TransitionStyle from the intent and applies its enter animation; onPause applies the exit
 * animation. The injected LoadingView and ErrorHandler carry out the BaseView loading and error
 * calls, and the activity itself is the retry listener. Subclasses wire a BottomNavigationView
 * through setupBottomNavigation and updateLoginMenu, and the login flag stored by updateLoginMenu
 * decides where the passes item routes. The track methods forward straight to AnalyticsTracker.
 */
package com.daltetra.alsa.app.presentation.base

import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ixridor.adformtrackingsdk.AdformTrackingSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import tracking.TrackingEvent
import javax.inject.Inject
import jobevents.JobError
import app.presentation.notifications.DialogListener
import app.presentation.notifications.ErrorHandler
import app.presentation.notifications.RetryListener
import loading.LoadingView
import app.tracking.AnalyticsTracker

abstract class BaseActivity2 : TrackingAppCompatActivity(), BaseView, HasAndroidInjector, RetryListener {

  @Inject
  lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
  @Inject
  lateinit var notificationVisitor: ErrorHandler
  @Inject
  lateinit var loading: LoadingView
  @Inject
  lateinit var navigator: Navigator
  @Inject
  lateinit var analytics: AnalyticsTracker

  private var transition: TransitionStyle? = null
  /**
   * Set only by updateLoginMenu and read when the passes item is tapped, so it stays false until a
   * subclass reports the login state.
   */
  private var loggedIn = false


  override fun onCreate(savedInstanceState: Bundle?) {
    Log.d("APP_", "Activity: ${this.javaClass.canonicalName}")
    // Injection runs before super.onCreate so the lateinit fields are set before any restored
    // fragment or subclass code uses them. readTransitionExtra must come before
    // applyInitTransition, which reads the field that readTransitionExtra sets.
    injectDependencies()
    readTransitionExtra()
    applyInitTransition()
    super.onCreate(savedInstanceState)
  }

  @Suppress("TooGenericExceptionCaught")
  private fun readTransitionExtra() {
    // Any failure, such as an extra of another type failing the cast, leaves transition null, so
    // no animation is overridden.
    try {
      if (intent != null) {
        if (intent.hasExtra("key_transition")) {
          val bundle: Bundle? = intent.extras
          transition = bundle?.getSerializable("key_transition") as TransitionStyle?
        }
      }
    } catch (e: Exception) {
      transition = null
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Refresh is called only when a subclass overrides one of the presenter getters, because the
    // default chain ends in null.
    if (presenterOrNull != null) {
      presenterOrNull?.refresh()
    }
  }

  override fun onResume() {
    super.onResume()
    AdformTrackingSdk.onResume(this)
  }


  override fun onPause() {
    super.onPause()
    // Uses the transition read in onCreate and does nothing when none was passed.
    applyEndTransition()
    AdformTrackingSdk.onPause()
  }

  override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

  private fun injectDependencies() {
    AndroidInjection.inject(this)
  }

  protected fun inflateLayout(@LayoutRes layoutId: Int, parent: ViewGroup?, attach: Boolean): View {
    return LayoutInflater.from(this).inflate(layoutId, parent, attach)
  }

  /**
   * The screen's presenter, which a subclass gives under any of these names.
   */
  protected open val presenterOrNull: BasePresenter<*>?
    get() = presenter()

  /**
   * presenterOrNull calls presenter, presenter calls providePresenter, and providePresenter calls
   * getBasePresenter. Overriding any one link supplies the presenter to every link before it.
   */
  protected open fun presenter(): BasePresenter<*>? = providePresenter()

  protected open fun providePresenter(): BasePresenter<*>? = getBasePresenter()

  protected open fun getBasePresenter(): BasePresenter<*>? = null

  override fun showLoadingIndicator() {
    loading.show()
  }

  override fun hideLoadingIndicator() {
    loading.hide()
  }

  /**
   * Has the same effect as hideLoadingIndicator, since both hide the one injected LoadingView.
   */
  override fun hideJobLoader() {
    loading.hide()
  }

  protected fun replaceFragment(@IdRes viewId: Int, fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(viewId, fragment)
    // commit is asynchronous, so the fragment is not yet attached when this returns.
    transaction.commit()
  }

  override fun hideNotifications() {
    notificationVisitor.view.hide()
  }

  open fun showJobError(jobError: JobError, listener: DialogListener) {
    // The loader is hidden first so it does not stay over the error. Both listeners are set before
    // accept, which hands the error to the visitor so it can show the matching notification. A
    // retry comes back to onRetry in this class.
    hideLoadingIndicator()
    notificationVisitor.setDialogListener(listener)
    notificationVisitor.setRetryListener(this)
    jobError.accept(notificationVisitor)
  }

  /**
   * By default only the primary button acts, and it hides the notification. Cancel, neutral,
   * secondary and dismiss do nothing.
   */
  override fun handleJobError(jobError: JobError) {
    showJobError(
      jobError, object : DialogListener {
        override fun onCancel() {
          //NOP
        }

        override fun onNeutralClick() {
          //NOP
        }

        override fun onPrimaryClick() {
          hideNotifications()
        }

        override fun onSecondaryClick() {
          //NOP
        }

        override fun onDismiss() {
          //NOP
        }
      }
    )
  }

  /**
   * Retry does not repeat the failed job. It closes the notification and opens the booking home
   * screen.
   */
  override fun onRetry() {
    hideNotifications()
    navigator.openBookingHome(this)
  }

  /**
   * A null navigation view is a no-op. The icon change is posted to the UI thread, so callers may
   * run on a background thread.
   */
  protected fun updateUnreadNotifications(bottomNavigation: BottomNavigationView?, unreadNotifications: Boolean) {
    bottomNavigation?.let {
      runOnUiThread {
        updateNotificationIcon(unreadNotifications, it)
      }
    }
  }

  protected fun setupBottomNavigation(bottomNavigation: BottomNavigationView, @IdRes itemId: Int) {
    bottomNavigation.visibility = View.VISIBLE
    bottomNavigation.selectedItemId = itemId
    // The companion handler takes the activity explicitly because companion functions have no
    // instance.
    bottomNavigation.setOnNavigationItemSelectedListener { onBottomItemSelected(this, bottomNavigation, it) }
  }

  protected fun updateLoginMenu(bottomNavigation: BottomNavigationView?, isLogged: Boolean) {
    loggedIn = isLogged
    // Title and icon of the notifications item depend on the login state
    bottomNavigation?.let {
      if (isLogged) {
        bottomNavigation.menu.findItem(R.id.navigation_notifications).setTitle(R.string.notifications)
        bottomNavigation.menu.findItem(R.id.navigation_notifications).setIcon(R.drawable.mastil)
      } else {
        bottomNavigation.menu.findItem(R.id.navigation_notifications).setTitle(R.string.sign_in)
        bottomNavigation.menu.findItem(R.id.navigation_notifications).setIcon(R.drawable.ic_sign_in)
      }
    }
  }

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

  private fun applyInitTransition() = transition?.let {
    overrideTransition(it.animInitEnter, it.aniInitExit)
  }

  private fun applyEndTransition() = transition?.let {
    overrideTransition(it.animEndEnter, it.animEndExit)
  }

  private fun overrideTransition(enter: Int, exit: Int) {
    overridePendingTransition(enter, exit)
  }

  /**
   * Amplitude 20 sits on Android's 1 to 255 scale, giving a light buzz on each bottom-bar tap.
   */
  private fun vibrate() {
    // Vibrate for 100 milliseconds
    (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(100, 20))
  }

  private fun trackBottomMenuClick(bottomMenuLabel: String) {
    // Each bottom-bar tap is logged as an interaction event, with the label naming the tapped
    // item.
    analytics.logEvent("interaction", analytics.buildInteractionBundle("Menu Inferior", "Undefined", bottomMenuLabel))
  }

  companion object {
    /**
     * Every tap vibrates and hides the loader. Navigation happens only when the tapped item
     * differs from the one already selected, so tapping the current screen's item opens nothing.
     * Returning false tells BottomNavigationView not to mark the tapped item as selected, so the
     * highlight stays where setupBottomNavigation put it.
     */
    private fun onBottomItemSelected(activity: BaseActivity2, bottomNavigation: BottomNavigationView, selected: MenuItem): Boolean {
      activity.vibrate()
      activity.hideLoadingIndicator()
      if (bottomNavigation.selectedItemId != selected.itemId) {
        when (selected.itemId) {
          R.id.navigation_home -> {
            activity.trackBottomMenuClick("Inicio")
            activity.navigator.openBookingHome(activity)
          }
          R.id.navigation_booking -> {
            activity.trackBottomMenuClick("Mas...")
            activity.navigator.openBooking(activity)
          }
          R.id.navigation_notifications -> {
            activity.trackBottomMenuClick("Notificaciones")
            activity.navigator.openInbox(activity)
          }
          R.id.navigation_passes -> {
            activity.trackBottomMenuClick("Bonos")
            // Logged-in users go to the passes editor, and everyone else gets the passes login
            // form.
            if (activity.loggedIn) {
              activity.navigator.openEditPassesForResultFromBase(activity, EditPassesActivity.PassesFlow.PASSES)
            } else {
              activity.navigator.openBondsLoginForm(activity)
            }
          }
          R.id.navigation_tickets -> {
            activity.trackBottomMenuClick("Mis viajes")
            activity.navigator.openTicketsDirect(activity)
          }
        }
      }

      return false
    }

    /**
     * Swaps only the icon and leaves the title set by updateLoginMenu.
     */
    private fun updateNotificationIcon(unreadNotifications: Boolean, bottomNavigation: BottomNavigationView) {
      if (unreadNotifications) {
        bottomNavigation.menu.findItem(R.id.navigation_notifications).setIcon(R.drawable.mastil_unreaded)
      } else {
        bottomNavigation.menu.findItem(R.id.navigation_notifications).setIcon(R.drawable.mastil)
      }
    }
  }
}
