/*
 * Shows the Wi-Fi screen, whose only action sends the user to account creation. onCreate inflates
 * the view binding and sets it as content, hands the activity to the presenter, then wires the
 * toolbar and button and records a screen view. The binding must exist before initListeners,
 * because applyToolbar and the button handler read views from it.
 */
package com.daltetra.alsa.modules.wifi.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.PresenterActivity
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.WifiBinding
import toolbars.TitleToolbar

class WifiActivity : PresenterActivity(), WifiView {

    private lateinit var binding: WifiBinding

    // Presenter
    lateinit var presenter: WifiPresenter

    lateinit var toolbar: TitleToolbar

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    // endregion

    // region Lifecycle

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // presenter is lateinit and must be assigned before this call.
        presenter.updateModel(this)
        initListeners()
        trackScreen("Crear cuenta - Menu lateral", "General", "No logado")
    }

    // endregion

    // region Init screen

    private fun initBinding() {
        binding = WifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Initializes the toolbar's components, then installs its inner toolbar both in the layout's
     * toolbar container and as the support action bar.
     */
    private fun <T: BaseToolbar> applyToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbarLayout.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun initToolbar() {
        toolbar.setOnBackClick { closeScreen(this) }
        toolbar.setTitle(getString(R.string.wifi_title))
        applyToolbar(toolbar)
    }

    private fun initListeners() {
        initToolbar()
        binding.createAccountButton.setOnClickListener { onCreateAccountClick(this, it) }
    }

    // endregion

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WifiActivity::class.java)

        private fun closeScreen(activity: WifiActivity) = activity.finish()

        /**
         * Logs an interaction event carrying the button's current label, opens account creation,
         * then finishes so that back does not return here.
         */
        private fun onCreateAccountClick(activity: WifiActivity, view: View?) {
            activity.analytics.logEvent(
                "interaction",
                activity.analytics.buildInteractionBundle(
                    "Crear cuenta", "Quiero ser exampleclub", activity.binding.createAccountButton.text.toString()
                )
            )
            activity.navigator.openCreateAccount(activity)
            activity.finish()
        }
    }
}
