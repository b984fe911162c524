/*
 * Screen listing the user's tokenized cards and wallet balance, with buttons to add a card or
 * recharge. The activity only renders and forwards: taps go to the injected presenter, which
 * answers through PaymentMethodsView callbacks. Card data sits in tokenizedCards plus an edit
 * flag, and refreshAdapter pushes both to the list whenever either changes. One TwoButtonDialog
 * instance serves the delete confirmation, delete failure and retry prompts, so each resets its
 * texts, image and listeners before showing. Adding a card opens a web payment screen whose OK
 * result reloads the cards.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import toolbars.ToolbarController
import app.ui.binding.ButtonsScreenBinding
import app.payment.card.CardModel
import app.di.checkout.CardsListener
import app.di.checkout.TypeAdapter
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.WebPaymentGatewayModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity
import javax.inject.Inject

class PaymentMethodsActivity : BaseActivity2(), PaymentMethodsView, CardsListener {

    /**
     * Does all data work; it receives this activity in onCreate and is returned by
     * providePresenter.
     */
    @Inject
    lateinit var presenter: PaymentMethodsPresenter

    @Inject
    lateinit var toolbar: ToolbarController
    private lateinit var binding: ButtonsScreenBinding
    /**
     * Shared by every two-button prompt here; whichever show method ran last owns its texts and
     * button listeners.
     */
    @Inject
    lateinit var confirmationRedButtonDialog: TwoButtonDialog
    @Inject
    lateinit var informationDialog: OneButtonDialog

    /**
     * True while the toolbar is in edit mode; refreshAdapter copies it onto each CardModel.
     */
    private var editMode = false
    /**
     * Last list received in showTokenizedCards; starts empty so refreshAdapter works before any
     * load.
     */
    private var tokenizedCards: ArrayList<CardModel> = arrayListOf()

    @Inject
    lateinit var tokenizeCardsAdapter: TypeAdapter

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity starts. Only RESULT_OK is handled: toggleLoading(true)
     * enqueues the cards job so a newly added card appears, while other results leave the list
     * unchanged.
     */
    private val cardResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    presenter.toggleLoading(true)
                }
            }
        }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, PaymentMethodsActivity::class.java)
    }

    /**
     * The binding must exist before setUpViews wires the toolbar, list and buttons. The presenter
     * gets this view before setUpViews, so any card list delivered before setUpRecycler attaches
     * the adapter is dropped by showTokenizedCards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        presenter.updateModel(this)
        setUpViews()
        trackScreen("Metodos de pago", "Jalravik", "Metodos de pago")
    }

    private fun setUpViews() {
        setUpToolbar()
        setUpRecycler()
        setUpButtons()
    }

    private fun setUpToolbar() {
        // The object handles edit and back taps; the lambda passed second is the toolbar's
        // exit-edit-mode callback.
        toolbar.setListeners(object : ToolbarController.Listener {
            override fun onEditClicked() {
                onEditIconClicked()
            }

            override fun onBackClicked() {
                finish()
            }

        }, { onExitEditModeRequested() })
        toolbar.setTitle(getString(R.string.payment_methods_title))
        // Calls the local generic setToolbar below, which initializes the controller and installs
        // its toolbar as the action bar.
        setToolbar(toolbar)
    }

    private fun onEditIconClicked() {
        enterEditMode()
    }

    private fun onExitEditModeRequested() {
        exitEditMode()
    }

    private fun inflateBinding() {
        binding = ButtonsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Offers to retry deleting the given card; a null card shows nothing. Retry reissues
     * deleteCard for that card, cancel only hides the dialog.
     */
    override fun showDeleteFailedDialog(tokenizeCardViewModel: CardModel?) {
        if (tokenizeCardViewModel != null) {
            confirmationRedButtonDialog.setTitleText(getString(R.string.error_dialog_title))
            confirmationRedButtonDialog.setBodyText(getString(R.string.payment_methods_dialog_description))
            confirmationRedButtonDialog.getAcceptButton().text = getString(R.string.retry)
            confirmationRedButtonDialog.getCancelButton().text = getString(R.string.cancel)
            confirmationRedButtonDialog.setCancelable(false)
            confirmationRedButtonDialog.setBodyImage(ContextCompat.getDrawable(this, R.drawable.lost_file))

            // Listeners are reassigned on every show because the dialog is shared; the lambda
            // captures this card so a retry targets it.
            confirmationRedButtonDialog.getAcceptButton().setOnClickListener { onDeleteRetryClick(tokenizeCardViewModel) }
            confirmationRedButtonDialog.getCancelButton().setOnClickListener { onDeleteDismissClick(it) }
            confirmationRedButtonDialog.show()
        }
    }

    /**
     * Connection-error prompt whose accept button reruns presenter.addCard; cancel only hides it.
     */
    private fun showRetryDialog() {
        confirmationRedButtonDialog.setTitleText(getString(R.string.disconnected_modal_title))
        confirmationRedButtonDialog.setBodyText(getString(R.string.service_error_message))
        confirmationRedButtonDialog.getAcceptButton().text = getString(R.string.terms_retry)
        confirmationRedButtonDialog.getCancelButton().text = getString(R.string.leave_without_completing_book_cta)
        confirmationRedButtonDialog.setCancelable(false)
        confirmationRedButtonDialog.setBodyImage(ContextCompat.getDrawable(this, R.drawable.communication_error))

        confirmationRedButtonDialog.getAcceptButton().setOnClickListener { onRetryClick(it) }
        confirmationRedButtonDialog.getCancelButton().setOnClickListener { onRetryDismissClick(it) }
        confirmationRedButtonDialog.show()
    }

    /**
     * The add-card result arrives later, through openWebPayment on success or the presenter's
     * error handling on failure.
     */
    private fun onRetryClick(it: View?) {
        presenter.addCard()
        confirmationRedButtonDialog.hide()
    }

    private fun onRetryDismissClick(it: View?) {
        confirmationRedButtonDialog.hide()
    }

    private fun onDeleteDismissClick(view: View?) {
        confirmationRedButtonDialog.hide()
    }

    private fun onDeleteRetryClick(tokenizeCardViewModel: CardModel) {
        presenter.deleteCard(tokenizeCardViewModel)
        confirmationRedButtonDialog.hide()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        tokenizedCards.forEach { it.setEditMode(editMode) }
        (binding.itemsList.adapter as TypeAdapter).setItems(tokenizedCards)
        (binding.itemsList.adapter as TypeAdapter).notifyDataSetChanged()

    }

    /**
     * Logs the tap, then asks a non-null card for confirmation. Title and image are blanked
     * because the other variants of the shared dialog may have set them.
     */
    override fun showDeleteCardDialog(tokenizeCardViewModel: CardModel?) {
        analytics.logEvent("interaction",
            analytics.buildInteractionBundle("Metodos de pago", "Eliminar tarjeta bancaria", "Icono papelera")
        )
        if (tokenizeCardViewModel != null) {
            confirmationRedButtonDialog.setTitleText("")
            confirmationRedButtonDialog.setBodyImage(null)
            confirmationRedButtonDialog.setBodyText(getString(R.string.payment_methods_dialog_description))
            confirmationRedButtonDialog.getAcceptButton().text = getString(R.string.delete)
            confirmationRedButtonDialog.getCancelButton().text = getString(R.string.payment_methods_dialog_cancel)
            confirmationRedButtonDialog.setCancelable(false)
            // Accept passes the captured card to presenter.deleteCard and hides the dialog at
            // once, without waiting for the result.
            confirmationRedButtonDialog.getAcceptButton().setOnClickListener { onCardDeleteClick(tokenizeCardViewModel) }
            confirmationRedButtonDialog.getCancelButton().setOnClickListener { onCardDeleteDismissClick(it) }
            confirmationRedButtonDialog.show()
        }
    }

    private fun onCardDeleteClick(tokenizeCardViewModel: CardModel) {
        presenter.deleteCard(tokenizeCardViewModel)
        confirmationRedButtonDialog.hide()
    }

    private fun onCardDeleteDismissClick(view: View?) {
        confirmationRedButtonDialog.hide()
    }


    /**
     * A null card is ignored; otherwise the tap is logged and the presenter runs an UPDATE action
     * for that card.
     */
    override fun onCardSelected(tokenizeCardViewModel: CardModel?) {
        if (tokenizeCardViewModel != null) {
            analytics.logEvent("interaction",
                analytics.buildInteractionBundle("Metodos de pago", "Seleccionado pagar", "Tarjeta bancaria")
            )
            presenter.updateCard(tokenizeCardViewModel)
        }
    }

    /**
     * Called when an update reply equals the DELETE action: clears loading and shows the
     * information dialog.
     */
    override fun onCardDeleted() {
        hideLoading()
        informationDialog.setBodyText(getString(R.string.payment_methods_text))
        informationDialog.show()
    }

    private fun exitEditMode() {
        toolbar.hideEditMode()
        editMode = false
        refreshAdapter()
    }

    private fun enterEditMode() {
        analytics.logEvent("interaction",
            analytics.buildInteractionBundle("Metodos de pago", "Editar metodos de pago", "Icono editar")
        )
        toolbar.showEditMode()
        editMode = true
        refreshAdapter()
    }

    /**
     * The list receives the injected adapter here; until then showTokenizedCards ignores incoming
     * cards.
     */
    private fun setUpRecycler() {
        binding.itemsList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.itemsList.layoutManager = layoutManager
        binding.itemsList.adapter = tokenizeCardsAdapter
    }

    private fun setUpButtons() {
        // firstButton starts adding a card and secondButton opens recharge; each logs its button's
        // current label.
        binding.secondButton.setOnClickListener { onRechargeClick(it) }
        binding.firstButton.setOnClickListener { onAddCardClick(it) }
    }

    private fun onRechargeClick(it: View?) {
            analytics.logEvent("interaction",
                analytics.buildInteractionBundle("Metodos de pago", "CTA Recargar saldo", binding.secondButton.text.toString())
            )
        navigator.navigateToRecharge(this)
    }

    private fun onAddCardClick(it: View?) {
            analytics.logEvent("interaction",
                analytics.buildInteractionBundle("Metodos de pago", "CTA Añadir metodo pago", binding.firstButton.text.toString())
            )
        presenter.addCard()
    }

    /**
     * contentLayout is made visible only here, and the presenter calls this only for
     * wallet-enabled users.
     */
    override fun showBalance(balance: String) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.titleText.text = balance
    }

    /**
     * Replaces the stored list with the presenter's fresh copy and redraws; with no adapter
     * attached yet the list is discarded, not kept.
     */
    override fun showTokenizedCards(tokenizedCards: ArrayList<CardModel>) {
        if(binding.itemsList.adapter != null) {
            this.tokenizedCards = tokenizedCards
            refreshAdapter()
        }
    }

    /**
     * Opens the web payment screen flagged as coming from the wallet; its result returns through
     * cardResultLauncher.
     */
    override fun openWebPayment(webPaymentGatewayModel: WebPaymentGatewayModel) {
        val intent = WebPaymentActivity.createIntent(this)
        intent.putExtra("index_payment_web", webPaymentGatewayModel)
        intent.putExtra("from_wallet", true)
        intent.putExtra("key_transition", TransitionStyle.BROTHER)
        cardResultLauncher.launch(intent)
    }

    /**
     * initComponents must run before getToolbar is used for the footer and the support action bar.
     */
    private fun <T : BaseToolbar> setToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.footer.root.setToolbar(toolbar.getToolbar())
        setSupportActionBar(toolbar.getToolbar())
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }
}
