/*
 * Runs an onboarding pager whose "next" action steps through a welcome page, a location permission
 * page, a notifications page (or another third page before API 33) and a blank last page.
 * onContentAction picks what to do from the pager's current index. The permission steps send
 * system requests, and onRequestPermissionsResult moves the pager on when they return. The
 * locationPrompted flag links checkLocationPermission to trackLocationInteraction, so an answer is
 * logged only after a real prompt. Reaching the fourth page starts the Didomi UI, and the three
 * action callbacks close the screen or move elsewhere.
 */
package com.daltetra.alsa.modules.onboarding.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabsBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import io.didomi.sdk.Didomi
import app.onboarding.OnboardingPageModel
import app.onboarding.OnboardingPagerAdapter

class OnboardingActivity : BaseActivity2(), OnboardingView,
    OnboardingPagerAdapter.OnboardingActionListener {

    private lateinit var binding: TabsBinding
    lateinit var dialog: OneButtonDialog
    lateinit var presenter: OnboardingPresenter
    /**
     * Set when fine location was not granted at the moment the location step ran, and cleared once
     * the answer has been logged.
     */
    private var locationPrompted = false

    override fun presenter(): BasePresenter<*> = presenter

    /**
     * Sets RESULT_OK before closing, so the screen that launched onboarding can tell it finished
     * through this action.
     */
    override fun onFirstAction() {
        setResult(Activity.RESULT_OK)
        finish()

    }

    override fun onSecondAction() {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Onboarding App - 4", "Iniciar sesion", getString(R.string.go_to_login)
                )
            )
            navigator.openLogin(this)
            finish()

    }

    /**
     * Unlike onSecondAction, this does not call finish, so onboarding stays on the back stack
     * behind registration.
     */
    override fun onThirdAction() {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Onboarding App - 4", "Hazte jalravik", getString(R.string.go_to_register)
                )
            )
            navigator.openJalraVikRegister(this)

    }

    /**
     * The binding must be inflated before setupViewPager reads binding.pager. The first page is
     * tracked here directly, while the page listener tracks later pages as position + 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        presenter.updateModel(this)
        setupViewPager()
        trackOnboardingPage(1)
    }

    override fun showWelcome() {
        binding.pager.currentItem = 0
    }

    override fun showPermissions() {
        handleLocationStep()
    }

    /**
     * The label uses the 1-based page number, so at index 1 it logs "Onboarding App - 2".
     */
    override fun onContentAction() {
        analytics.logEvent(
            "interaction",
            analytics.buildInteractionBundle(
                "Onboarding App - " + (binding.pager.currentItem + 1), "Siguiente", getString(R.string.next)
            )
        )
        // Indexes 1 and 2 do not advance the pager here; the permission result callback does that
        // when the system answers. Below API 33, index 2 advances right away.
        when (binding.pager.currentItem) {
            1 -> handleLocationStep()
            2 -> requestNotificationsOrAdvance()
            else -> binding.pager.currentItem++
        }

    }



    /**
     * Always returns four pages, so indexes 0 to 3 line up with the indexes checked in
     * onContentAction and onPageSelected.
     */
    private fun buildPages(): ArrayList<OnboardingPageModel> {
        val pages = ArrayList<OnboardingPageModel>()

        pages.add(OnboardingPageModel(
                ContextCompat.getDrawable(this, R.drawable.bienvenida),
                getString(R.string.onboarding_title_first),
                getString(R.string.onboarding_resume_first)))

        pages.add(OnboardingPageModel(
                ContextCompat.getDrawable(this, R.drawable.permiso_ubicacion),
                getString(R.string.onboarding_title_second),
                getString(R.string.onboarding_resume_second)))

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions get a
        // different page at the same index, and requestNotificationsOrAdvance then just moves on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pages.add(OnboardingPageModel(
                ContextCompat.getDrawable(this, R.drawable.permiso_notificaciones),
                getString(R.string.onboarding_title_notifications),
                getString(R.string.onboarding_resume_notifications)))
        } else {
            pages.add(OnboardingPageModel(
                ContextCompat.getDrawable(this, R.drawable.estamosfelices),
                getString(R.string.onboarding_title_third),
                getString(R.string.onboarding_resume_third)))
        }

        // The fourth page has no image and empty text. Selecting it (index 3) triggers
        // setupDidomiUi.
        pages.add(OnboardingPageModel(null, "", ""))

        return pages;
    }

    private fun setupViewPager() {
        val pages = buildPages()
        val adapter = OnboardingPagerAdapter(this, pages, this)

        binding.pager.removeAllViews()
        binding.pager.clipToPadding = false
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                trackOnboardingPage(position + 1)
                if (position == 3) {
                    setupDidomiUi()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.tabs.setupWithViewPager(binding.pager)
    }

    /**
     * Only records that a prompt is due and tracks the pop-up screen. It does not request anything
     * itself.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            trackScreen("Permitir usar ubicacion", "Ubicacion", "Pop up ubicacion")

            locationPrompted = true
        }
    }

    private fun handleLocationStep() {
        checkLocationPermission()
        // On API 30 and above, only fine location is requested, and no dialog is shown first.
        // Background location is asked for only through requestLocationPermissions, which this
        // method reaches on API 29 and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                777
            )
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
            && (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)
        ) {
            // On API 29 the explanatory dialog is shown only when fine location is denied and no
            // rationale is due for either permission. Otherwise the request goes out directly.
            showLocationDialog()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            showLocationDialog()
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * Uses the same request code 777 as handleLocationStep, so every location path ends in the
     * same result handling.
     */
    private fun requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ), 777
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 777
            )
        }
    }

    /**
     * Request code 1001 is also treated as "advance" in onRequestPermissionsResult.
     */
    private fun requestNotificationsOrAdvance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1001
            )
        } else {
            binding.pager.currentItem++
        }
    }

    /**
     * The dialog is made non-cancelable, and its button runs the location request before hiding
     * the dialog.
     */
    private fun showLocationDialog() {
        dialog.setTitleText(getString(R.string.location_dialog_message))
        dialog.setDialogCancelable(false)
        dialog.acceptButton.setOnClickListener {
            trackScreen("Aceptar recoger datos", "Home", "Recogida datos")
            requestLocationPermissions()
            dialog.hide()
        }

        dialog.show()
    }

    private fun inflateBinding() {
        binding = TabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupDidomiUi() {
        Log.d("Didomi", "Didomi SDK SetupUI")
        Didomi.getInstance().setupUI(this)
    }

    private fun trackOnboardingPage(step: Int) {
        trackScreen("Onboarding App - $step", "General", "")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Advances whether the permission was granted or denied, so a refusal never blocks the
        // flow.
        if (requestCode == 777 || requestCode == 1001) {
            binding.pager.currentItem++
        }

        // A single denied entry makes the answer "No". For example, fine location granted but
        // background location denied logs "No".
        if (grantResults.isNotEmpty() && requestCode == 777) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    trackLocationInteraction("No")
                    return
                }
            }
            trackLocationInteraction("Si")
        }
    }

    private fun trackLocationInteraction(interactionAction: String) {
        // The guard logs an answer at most once per prompt. It logs nothing when the permission
        // was already granted before the step ran.
        if (locationPrompted) {
            locationPrompted = false
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Ubicacion", interactionAction, ""
                )
            )
        }
    }

    companion object {
        /**
         * Builds the intent that callers use to open onboarding. A result is set only by
         * onFirstAction.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }
}
