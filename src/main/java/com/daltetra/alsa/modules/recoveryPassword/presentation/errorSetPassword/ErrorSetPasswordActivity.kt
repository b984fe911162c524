/*
 * Error screen for a failed password reset that inflates PromoBinding, attaches its presenter and
 * sets up a titled toolbar. The toolbar back button goes back through the navigator, while the
 * layout's action button simply finishes the activity.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.PromoBinding
import toolbar.AppToolbar

class ErrorSetPasswordActivity : BaseActivity2() {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, ErrorSetPasswordActivity::class.java)
    }

    /**
     * This property and toolbar are lateinit, so both have to be assigned before onCreate runs, or
     * the first access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ErrorSetPasswordPresenter

    lateinit var toolbar: AppToolbar

    private lateinit var binding: PromoBinding

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initBinding has to come before initViews, because applyToolbar writes into
        // binding.header.
        initBinding()
        presenter.updateModel(this)
        initViews()
        bindListeners()
    }

    private fun setupToolbar() {
        toolbar.setOnBackClickListener { retryRequest() }
        toolbar.setTitleRes(com.daltetra.alsa.R.string.recovery_password_error_title)
        applyToolbar(toolbar)
    }

    private fun initBinding() {
        binding = PromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener { closeOnClick(it) }
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun initViews() {
        setupToolbar()
    }

    /**
     * Initialises the toolbar's components, places its inner toolbar in the header view and
     * registers it as the support action bar.
     */
    private fun <T : BaseToolbar> applyToolbar(toolbar: T) {
        toolbar.initComponents()
        this.binding.header.root.setToolbar(toolbar.toolbar)
        this.setSupportActionBar(toolbar.toolbar)
    }

    /**
     * Leaves through the navigator's back navigation instead of calling finish directly.
     */
    private fun retryRequest() {
        navigator.navigateBack(this)
    }
}
