/*
 * Shows an account-deletion screen and asks for confirmation before passing the deletion to the
 * presenter. onCreate inflates the layout, hands this activity to the presenter as its view, sets
 * up the toolbar, description and button, then records analytics. Pressing the button opens a
 * two-button dialog, and accepting it calls the presenter. When the deletion succeeds, the
 * presenter calls showInformationDialog, whose accept button hides that dialog and navigates away.
 */
package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.WhiteButtonBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import javax.inject.Inject
import app.presentation.toolbar.AppToolbar3

class DeleteAccountActivity : BaseActivity2(), DeleteAccountView {

    companion object {

        /**
         * Builds an explicit intent for this screen; the caller starts it.
         */
        fun createIntent(activity: Context): Intent {
            return Intent(activity, DeleteAccountActivity::class.java)
        }
    }

    /**
     * Set in inflateBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WhiteButtonBinding

    @Inject
    lateinit var toolbar: AppToolbar3

    @Inject
    lateinit var presenter: DeleteAccountPresenter

    @Inject
    lateinit var informationDialog: OneButtonDialog

    /**
     * One injected instance is reused for every confirmation, so its texts and listeners are
     * reassigned on each showing.
     */
    @Inject
    lateinit var confirmationRedButtonDialog: TwoButtonDialog

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateBinding()
        // Registers this activity as the presenter's view; the presenter builds its deletion job
        // only in onModelUpdated, and executeDeleteAccount needs that job.
        presenter.updateModel(this)

        initViews()

        // Records an interaction as soon as the screen opens, separately from the screen-view hit
        // below.
        trackEvent(
            "interaction", analytics.buildLinkInteractionBundle(
                "Eliminar cuenta",
                "Undefined",
                "Button"
            )
        )

        trackScreen(
            "Eliminar cuenta examplebus",
            "Datos personales",
            "Eliminar cuenta"
        )
    }

    private fun inflateBinding() {
        binding = WhiteButtonBinding.inflate(layoutInflater)
        // Runs before initViews, because every view setup step reads the binding.
        setContentView(binding.root)
    }

    /**
     * Called by the presenter only when a response reports deleted; title, body and listener are
     * set again on each call before showing.
     */
    override fun showInformationDialog() {
        informationDialog.apply {
            setTitleText(getString(R.string.oli))
            setBodyText(getString(R.string.str_delete_account_success))
            getAcceptButton().setOnClickListener { onInformationDismissed() }
        }.show()
    }

    private fun initViews() {
        initToolbar()
        fillDescription()
        setupListeners()
    }

    private fun initToolbar() {
        with(toolbar) {
            // Back only finishes this activity; no deletion is started.
            setOnBackClickListener { finish() }
            setTitle(getString(R.string.str_delete_account_title))
        }
        attachToolbar(toolbar)
    }

    /**
     * initComponents runs first, then the same toolbar widget is placed in the included layout and
     * set as the support action bar.
     */
    private fun <T : BaseToolbar> attachToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.includeBinding.root.setToolbar(toolbar.getToolbar())
        setSupportActionBar(toolbar.getToolbar())
    }

    private fun setupListeners() {
        binding.whiteButton.setOnClickListener { onDeleteClick() }
    }

    /**
     * Hides the dialog first, then leaves through the navigator with fixed flags.
     */
    private fun onInformationDismissed() {
        informationDialog.hide()
        navigator.openBookingFromLogin(this, true, false, true)
    }

    private fun fillDescription() {
        // Builds intro, a blank line, four "- " bullet lines and a closing line, e.g. "Intro\n\n-
        // a\n- b\n- c\n- d\n\nOrder".
        val text = (getString(R.string.str_delete_account_description) + "\n\n" +
                "- " + getString(R.string.str_delete_account_description_list_1) + "\n" +
                "- " + getString(R.string.str_delete_account_description_list_2) + "\n" +
                "- " + getString(R.string.str_delete_account_description_list_3) + "\n" +
                "- " + getString(R.string.str_delete_account_description_list_4) + "\n\n" +
                getString(R.string.str_delete_account_order))
        binding.titleText.text = text
    }

    private fun onDeleteClick() {
        showConfirmationDialog()
    }

    private fun showConfirmationDialog() {
        // Tracked when the confirmation dialog opens, not when deletion is accepted.
        trackEvent(
            "interaction", analytics.buildLinkInteractionBundle(
                "Confirmar eliminar cuenta",
                "Undefined",
                "Button"
            )
        )

        confirmationRedButtonDialog.apply {
            setTitleText(getString(R.string.str_delete_account_dialog_title))
            setBodyText(getString(R.string.str_delete_account_dialog_body))
            acceptButton.text = getString(R.string.str_delete_account_dialog_accept)
            cancelButton.text = getString(R.string.str_delete_account_dialog_cancel)
            acceptButton.setOnClickListener { onConfirmDelete() }
            cancelButton.setOnClickListener { onCancelDelete() }
        }.show()
    }

    /**
     * Starts the job, then hides the dialog; the outcome returns later through
     * showInformationDialog or the presenter's error handling.
     */
    private fun onConfirmDelete() {
        presenter.executeDeleteAccount()
        confirmationRedButtonDialog.hide()
    }

    /**
     * Cancelling only hides the dialog; nothing is tracked or sent.
     */
    private fun onCancelDelete() {
        confirmationRedButtonDialog.hide()
    }
}
