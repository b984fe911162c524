/*
 * Shows a fixed wallet information screen in the details layout, with no presenter behind it.
 * onCreate lets the superclass set up first, then wires the toolbar so that back finishes the
 * activity and the title comes from string resources, and then passes it to setupToolbar.
 */
package com.daltetra.alsa.modules.wallet.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.DetailsActivity
import toolbars.TitleToolbar

class WalletInfoActivity : DetailsActivity() {

    /**
     * Lateinit: it must hold a value before initToolbar runs, or Kotlin throws on first access.
     */
    lateinit var toolbar: TitleToolbar

    // region Init presenter

    override fun getPresenter(): BasePresenter<*>? = null

    // endregion

    // region Lifecycle

    override fun getDetailsContentLayoutId(): Int = R.layout.wallet_info

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    // endregion

    // region Init screen

    private fun setupScreen() {
        initToolbar()
    }

    private fun initToolbar() {
        toolbar.setOnBackClick {
            closeScreen(this)
        }
        toolbar.setTitle(getString(R.string.wallet_title_info))
        setupToolbar(toolbar)
    }

    // endregion

    companion object {
        /**
         * Builds a plain explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, WalletInfoActivity::class.java)
            return intent
        }

        private fun closeScreen(activity: WalletInfoActivity) = activity.finish()
    }
}
