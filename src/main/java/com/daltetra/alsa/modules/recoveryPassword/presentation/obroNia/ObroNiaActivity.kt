/*
 * Shows a screen with a toolbar, a title filled in by ObroNiaPresenter and a button that leads to
 * login. onCreate inflates the binding, makes itself the presenter's view and asks for the user.
 * The presenter answers through showDefaultHeader or showUserName.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia

import app.presentation.toolbar.SpacedLabelToolbar
import app.ui.binding.ImageTextBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar

class ObroNiaActivity : BaseActivity2(), ObroNiaView {

    companion object Launcher {
        fun createIntent(context: Context) =
            Intent(context, ObroNiaActivity::class.java)
    }

    /**
     * Not assigned here, so it must be set before onCreate uses it.
     */
    lateinit var presenter: ObroNiaPresenter
    lateinit var toolbar: SpacedLabelToolbar
    private lateinit var binding: ImageTextBinding

    private fun initBinding() {
        binding = ImageTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initToolbar() {
        toolbar.setTitleResId(R.string.recover_obroNia_toolbar)
        setUpToolbar(toolbar)
    }

    private fun initViews() {
        initToolbar()
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener {
            navigator.openLogin(this)
            // Finishing removes this screen, so going back from login does not return to it.
            finish()
        }
    }

    private fun <T : BaseToolbar> setUpToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbarLayout.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun showDefaultHeader() {
        binding.titleText.text = getString(R.string.recover_obroNia_defaultTitle)
    }

    override fun showUserName(name: String) {
        val text = String.format(getString(R.string.recover_obroNia_nameTitle), name)
        // For example, the template "Hi %s!" with the name "Ana" gives "Hi Ana!", and the span
        // below then covers indexes 3 to 6.
        val string = SpannableString(text)
        // Highlights the user's name inside the title
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanishGrey)), text.indexOf(name),
            text.indexOf(name) + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.titleText.text = string
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs first because the presenter's callbacks write binding.titleText.
        initBinding()
        presenter.updateModel(this)
        // loadUser runs a job that is assigned in the presenter's onModelUpdated; called before
        // that, the lateinit access throws.
        presenter.loadUser()
        initViews()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        trackScreen("Final Recuperar Contrasena RewardsClub", "RewardsClub", "Login RewardsClub")
    }
}
