/*
 * Runs the wallet top-up screen: the user picks a preset amount or types one, chooses a payment
 * method from a modal, and presses top-up. Validation and payment decisions are left to
 * WalletPresenter, which calls back through the WalletView methods. The presenter is bound in
 * onCreate before the views are wired and requestLogin is sent. Payment then takes one of three
 * paths: a web gateway launched for a result whose locator goes back to the presenter, a dialog
 * showing a payment code, or a Google Pay session. The Google Pay session looks up product "320",
 * launches Google Pay and passes the returned token to the presenter.
 */
package com.daltetra.alsa.modules.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.presentation.toolbar.AppToolbar3
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal
import com.jalrilix.sdk.client.android.model.AmountOfMoney
import com.jalrilix.sdk.client.android.model.PaymentContext
import com.jalrilix.sdk.client.android.model.api.ErrorResponse
import com.jalrilix.sdk.client.android.model.paymentproduct.PaymentProduct
import googlepay.GooglePayClient
import java.math.BigDecimal
import java.security.InvalidParameterException
import javax.inject.Inject
import app.ui.list.ListItem
import org.json.JSONObject
import app.googlepay.callback.PaymentProductCallback
import paymentitem.PaymentOptionItem
import app.bookingpayment.mode.PaymentOption
import paymentsession.GooglePaySession
import app.googlepay.response.GooglePaySessionResponse
import app.ui.binding.ActivityWalletBinding

/**
 * Implements WalletView for presenter callbacks and PaymentTypeSelectorListener, so the modal's
 * choice comes back through onPaymentTypeSelected.
 */
class WalletActivity : BaseActivity2(), WalletView, PaymentTypeSelectorListener {

    companion object Launcher {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, WalletActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: WalletPresenter

    @Inject
    lateinit var toolbar: AppToolbar3

    @Inject
    lateinit var dialog: OneButtonDialog

    @Inject
    lateinit var paymentTypeSelectorModal: PaymentTypeSelectorModal

    @Inject
    lateinit var googlePay: GooglePayClient

    private lateinit var binding: ActivityWalletBinding
    /**
     * Written only when the Google Pay lookup returns product "320". startGooglePay receives the
     * product as an argument instead of reading this field.
     */
    private var selectedPaymentProduct: PaymentProduct? = null
    /**
     * Replaced on each openGooglePaySession call. If construction throws, the assignment never
     * happens and the previous value stays.
     */
    private var googlePaySession: GooglePaySession? = null

    /**
     * Both launchers are registered in property initializers, so registration happens while the
     * activity is constructed, before it starts, as the Activity Result API requires.
     */
    private val webPaymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Results other than RESULT_OK are ignored. A missing intent or extra becomes an empty
            // locator, so the presenter always receives a non-null String.
            val locator = data?.getStringExtra("key_locator").orEmpty()
            presenter.onPaymentLocator(locator)
        }
    }

    /**
     * The task result carries a Status and PaymentData that may be null; both are forwarded so the
     * status decides what happens.
     */
    private val googlePayLauncher =
        registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { taskResult ->
            handleGooglePayResult(taskResult.status, taskResult.result)
        }

    override fun getBasePresenter(): BasePresenter<*>? =
        presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        // The presenter must hold this view before initViews, because the listeners call into it
        // and setup ends with requestLogin.
        presenter.updateModel(this)
        initViews()
        trackScreen("Monedero", "Coachlineplus", "Mi perfil")
    }

    private fun inflateBinding() {
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViews() {
        setupToolbar()
        setupAmountButtons()
        setupBalanceInput()
        setupPaymentSelector()
        setupPayButton()
        setupRechargeButton()
        presenter.requestLogin()
    }

    private fun setupToolbar() {
        with(toolbar) {
            setNavigationListener { finish() }
            title(getString(R.string.wallet_title))
            attachToolbar(this)
        }
    }

    /**
     * Each preset passes its fixed value in the same units as a typed amount; for example,
     * checking amount75 sends 75.0 to validateAmount.
     */
    private fun setupAmountButtons() {
        binding.amount50.setOnCheckedChangeListener { buttonView, isChecked ->
            onAmountSelected(buttonView, isChecked, 50.00)
        }
        binding.amount75.setOnCheckedChangeListener { buttonView, isChecked ->
            onAmountSelected(buttonView, isChecked, 75.00)
        }
        binding.amount100.setOnCheckedChangeListener { buttonView, isChecked ->
            onAmountSelected(buttonView, isChecked, 100.00)
        }
        binding.amount150.setOnCheckedChangeListener { buttonView, isChecked ->
            onAmountSelected(buttonView, isChecked, 150.00)
        }
        binding.amount200.setOnCheckedChangeListener { buttonView, isChecked ->
            onAmountSelected(buttonView, isChecked, 200.00)
        }
    }

    private fun setupBalanceInput() {
        // Even with number-only input, getInputAmount still accepts a comma and falls back to 0.0
        // on text it cannot parse.
        binding.balanceInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Every edit revalidates the typed amount and unchecks all presets, so a typed amount
        // replaces any preset choice. The analytics event logs the parsed value, so "12,5" is
        // logged as "12.5".
        binding.balanceInput.setTextChangedListener {
            presenter.validateAmount(getInputAmount())
            clearAmountSelection()
            val description = getInputAmount()
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle("Monedero", "Recarga", description.toString())
            )
        }
    }

    private fun setupRechargeButton() {
        with(binding) {
            infoButton.setOnClickListener {
                navigator.openWalletInfo(this@WalletActivity)
            }
        }
    }

    private fun setupPaymentSelector() {
        with(binding) {
            // The selector itself is made inert so that taps fall through to paymentTypeClickArea,
            // which asks the presenter to show the payment methods.
            paymentTypeSelector.isFocusable = false
            paymentTypeSelector.isFocusableInTouchMode = false
            paymentTypeSelector.isEnabled = false
            paymentTypeSelector.isClickable = false
            paymentTypeSelector.setLabelTextColor(
                ContextCompat.getColor(
                    this@WalletActivity,
                    R.color.appColorMainText
                )
            )
            paymentTypeClickArea.setOnClickListener {
                // Through showLoading, this call ends up opening the payment type modal.
                presenter.onLoadingRequested()
            }
        }
    }

    private fun setupPayButton() {
        binding.topUpButton.isAllCaps = false
        binding.topUpButton.setOnClickListener {
            // The presenter decides which payment path follows and calls back openPaymentGateway,
            // openPaymentUrl or openGooglePaySession.
            presenter.topUp()
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle("Monedero", "Undefined", "Recargar saldo")
            )
        }
    }

    /**
     * Clears the typed text and every preset, then restores only this button's state, so the
     * presets behave as a single choice. Checking a preset validates its value; unchecking resets
     * the balance view with 0.0.
     */
    private fun onAmountSelected(buttonView: CompoundButton, isChecked: Boolean, value: Double) {
        binding.balanceInput.setText("")
        clearAmountSelection()
        buttonView.isChecked = isChecked
        if (isChecked) {
            presenter.validateAmount(value)
        } else {
            presenter.updateBalanceView(0.0)
        }
    }

    private fun getInputAmount(): Double {
        // Empty text gives 0.0, "12,5" becomes "12.5" and parses to 12.5, and text that cannot be
        // parsed also gives 0.0 instead of throwing.
        return if (binding.balanceInput.text?.isEmpty() == true) 0.0 else try {
            binding.balanceInput.text.toString().replace(",", ".").toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    private fun clearAmountSelection() {
        with(binding) {
            amount50.isChecked = false
            amount75.isChecked = false
            amount100.isChecked = false
            amount150.isChecked = false
            amount200.isChecked = false
        }
    }


    override fun setPayEnabled(enable: Boolean) {
        binding.topUpButton.isEnabled = enable
    }

    /**
     * The max-balance warning is shown and hidden only through this method and enableTopUp.
     * Neither of them changes whether the button is enabled; setPayEnabled does that.
     */
    override fun showMaxBalanceError() {
        binding.maxBalanceError.visibility = View.VISIBLE
    }

    override fun enableTopUp() {
        binding.maxBalanceError.visibility = View.GONE
    }

    override fun showPaymentMethods(paymentMethodList: List<PaymentOption>) {
        paymentTypeSelectorModal.updateItems(paymentMethodList)
    }

    /**
     * The presenter records the choice first, then the modal closes, and then the inline selector
     * and description show the chosen method.
     */
    override fun onPaymentTypeSelected(viewModel: PaymentOption) {
        presenter.selectPaymentType(viewModel)
        hidePaymentTypeSelector()
        selectPaymentMethod(viewModel)
    }

    // The presenter asks for the selector as showLoading (onLoadingRequested); the jobs' loader is the base dialog.
    override fun showLoader() = showLoadingIndicator()

    override fun showLoading() = showPaymentTypeSelector()

    fun showPaymentTypeSelector() {
        paymentTypeSelectorModal.show()
    }

    fun hidePaymentTypeSelector() {
        paymentTypeSelectorModal.hide()
    }

    override fun selectPaymentMethod(paymentType: PaymentOption) {
        // The inline selector gets a one-item list holding the chosen method's name, so it only
        // shows the current choice.
        val paymentList = mutableListOf<ListItem>()
        paymentList.add(
            PaymentOptionItem(
                "0",
                paymentType.getPaymentName()
            )
        )
        showPaymentType(paymentType)
        with(binding) {
            paymentTypeSelector.setItems(paymentList)
            // Position 0 is always the single item just added. Dismissing the popup closes any
            // list the selector may have opened.
            paymentTypeSelector.setItemPositionSelected(0)
            paymentTypeSelector.listPopupWindow.dismiss()
        }
    }

    override fun openPaymentGateway(paymentGatewayModel: PaymentGatewayModel) {
        val intent = WebPaymentActivity.createIntent(this@WalletActivity)
        // The gateway model and the flags travel as extras. Launching through webPaymentLauncher
        // instead of startActivity is what brings the locator back to the presenter.
        intent.putExtra("index_payment_web", paymentGatewayModel)
        intent.putExtra("from_wallet", true)
        intent.putExtra("key_transition", TransitionStyle.BROTHER)
        webPaymentLauncher.launch(intent)
    }

    override fun openPaymentUrl(inputBalance: String, locator: String) {
        // The body is the wallet description for the amount, a newline, then the payment code line
        // built from the locator.
        val text = "${getString(R.string.wallet_description, inputBalance)}\n${
            getString(
                R.string.payment_code,
                locator
            )
        }"
        dialog.setBodyText(text)
        dialog.show()
        // Clearing the input after the dialog opens resets the typed amount for the next top-up.
        binding.balanceInput.setText("")
    }

    override fun openGooglePaySession(
        googlePaySessionResponse: GooglePaySessionResponse,
        amount: Double
    ) {
        // If building the session throws, the error dialog is shown and the flow stops here.
        // When googlePaySession is null, the safe call below skips the product lookup.
        try {
            // Null response fields are passed in as empty strings. The constructor may throw
            // InvalidParameterException, which is handled below.
            googlePaySession =
                GooglePaySession(
                    googlePaySessionResponse.sessionId.orEmpty(),
                    googlePaySessionResponse.customerId.orEmpty(),
                    googlePaySessionResponse.apiUrl.orEmpty(),
                    googlePaySessionResponse.assetUrl.orEmpty(),
                    true,
                    "JalriLix Coachline",
                    false,
                )
        } catch (error: InvalidParameterException) {
            showGooglePayError()
            Log.e("Wallet GooglePay", "Instantiating Session failed with: ${error.message}")
            return
        }
        // Amount is sent in cents
        val amountBD = BigDecimal(amount.toString())
        val amountCents = amountBD.multiply(BigDecimal("100")).toLong()

        val amountOfMoney = AmountOfMoney(amountCents, "EUR")
        val paymentContext =
            PaymentContext(amountOfMoney, "ES", false)

        // The id "320" is requested and then checked again in onSuccess. A product with a
        // different id is dropped with no dialog and no log.
        googlePaySession?.getPaymentProduct(
            this, "320", paymentContext,
            object : PaymentProductCallback {
                override fun onSuccess(paymentProduct: PaymentProduct?) {
                    paymentProduct?.let {
                        if ("320" == it.id) {
                            selectedPaymentProduct = it
                            // Passes true as environmentIsProduction on every call from this
                            // screen.
                            startGooglePay(paymentContext, true, it)
                        }
                    } ?: kotlin.run {
                        showGooglePayError()
                        Log.e("Wallet GooglePay", "Google Pay is not available")
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {
                    showGooglePayError()
                    Log.e("Wallet GooglePay", errorResponse.message)
                }

                override fun onFailure(t: Throwable) {
                    showGooglePayError()
                    Log.e("Wallet GooglePay", t.message.toString())

                }

            })
    }

    fun startGooglePay(
        paymentContext: PaymentContext,
        environmentIsProduction: Boolean,
        paymentProduct: PaymentProduct
    ) {

        // The launcher is handed over so that Google Pay's result comes back to
        // handleGooglePayResult.
        googlePay.requestPayment(
            this, environmentIsProduction,
            paymentContext, paymentProduct,
            googlePayLauncher
        )
    }

    private fun handleGooglePayResult(status: Status, data: PaymentData?) {
        // SUCCESS with data goes on to token handling. SUCCESS without data, DEVELOPER_ERROR and
        // any other code show the error dialog. CANCELED only logs and leaves the screen as it is.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                data?.let { handleGooglePayToken(it) } ?: kotlin.run {
                    showGooglePayError()
                }
            }

            CommonStatusCodes.CANCELED ->
                Log.d("GooglePay", "Google Pay payment was cancelled")

            CommonStatusCodes.DEVELOPER_ERROR -> {
                showGooglePayError()
                Log.e(
                    "GooglePay",
                    "Something went wrong whilst making a Google Pay payment; errorCode: ${status.status.statusMessage}"
                );
            }

            else -> {
                showGooglePayError()
                Log.e("GooglePay", "Something went wrong whilst making a Google Pay payment")
            }
        }
    }

    /**
     * Used by every Google Pay failure path. Accepting the dialog opens booking home and finishes
     * this activity, so the user leaves the wallet screen.
     */
    fun showGooglePayError() {
        with(dialog) {
            setTitleText(getString(R.string.transaction_error_title))
            setBodyText(getString(R.string.alsa_error_generic_description))
            setDismissible(true)
            setOnAcceptListener {
                navigator.openBookingHome(this@WalletActivity)
                finish()
            }
            show()
        }
    }

    private fun handleGooglePayToken(data: PaymentData) {
        // Reads paymentMethodData.tokenizationData.token from the PaymentData JSON. In org.json,
        // getJSONObject and getString throw JSONException when a key is missing, and nothing here
        // catches it.
        val paymentMethodData = JSONObject(data.toJson())
            .getJSONObject("paymentMethodData")
        val paymentToken = paymentMethodData
            .getJSONObject("tokenizationData")
            .getString("token")
        presenter.topUpWithGooglePay(paymentToken)
    }

    /**
     * Left empty because the inline selector only ever holds one item.
     */
    override fun onTypeChanged(positionSelected: Int) {
    }

    /**
     * When the presenter calls hideLoading, this screen opens the login screen instead of hiding a
     * loader.
     */
    override fun hideLoading() {
        navigator.openLogin(this)
    }

    override fun showBalance(balance: String) {
        binding.balanceText.text = balance
    }

    override fun showFinalBalance(finalBalance: String) {
        // Shows the available-balance label string, then ": ", then the text the presenter
        // supplies.
        val balance = "${getString(R.string.available_balance)}: $finalBalance"
        binding.finalBalanceText.text = balance
    }

    private fun showPaymentType(paymentType: PaymentOption?) {
        // The description appears only for payment code 0. A null paymentType makes the safe call
        // yield null, which fails the check, so the description is hidden.
        if (paymentType?.getPaymentCode() == 0) {
            binding.paymentDescription.text = paymentType.getDescription()
            binding.paymentDescription.visibility = View.VISIBLE
        } else {
            binding.paymentDescription.visibility = View.GONE

        }
    }

    /**
     * initComponents must run before the inner toolbar is placed in the layout and set as the
     * support action bar.
     */
    private fun <T : BaseToolbar> attachToolbar(toolbar: T) {
        with(toolbar) {
            initComponents()
            binding.toolbarLayout.root.setToolbar(this.toolbar)
            setSupportActionBar(this.toolbar)
        }
    }
}
