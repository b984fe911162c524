/*
 * Builds a screen of benefit cards from a list passed in the launching intent, and opens a web
 * login for the card the user taps. onCreate runs in a fixed order: it inflates the layout, hands
 * this view to the presenter, sets up the toolbar, then adds one card and one spacer for each
 * active benefit. Tapping a card's link stores a redirect URL and asks the presenter to load the
 * current user. The presenter answers through showWebLogin with the user's token, which navigates
 * using that stored URL. So redirectUrl is the state shared between the click and the callback.
 */
package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation

import coil.request.ImageRequest
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.FooterBinding
import app.client.OtherBenefitsConfigModel
import toolbar.AppToolbar
import utils.DimensionUtils

class OtherBenefitsActivity : BaseActivity2(), OtherBenefitsView {

    lateinit var presenter: OtherBenefitsPresenter

    private lateinit var binding: FooterBinding

    lateinit var toolbar: AppToolbar

    /**
     * Written by whichever link was tapped last and read in showWebLogin; it stays empty until a
     * link is tapped.
     */
    private var redirectUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        presenter.updateModel(this)
        setUpToolbar()
        showBenefits()
    }

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun showWebLogin(webLoginJwt: String?) {
        // A null or empty token ends the flow silently, with no navigation and no message.
        if (!webLoginJwt.isNullOrEmpty()) {
            navigator.navigateToWebLogin(this, getString(R.string.other_benefits_title), redirectUrl, webLoginJwt)
        }
    }

    private fun setUpToolbar() {
        toolbar.setOnNavigationClick { finishScreen() }
        toolbar.setTitle(getString(R.string.other_benefits_title))
        bindToolbar(toolbar)
    }

    private fun inflateBinding() {
        binding = FooterBinding.inflate(layoutInflater)
        // The footer's pay button is the quick-buy screens'; this screen has no use for it.
        binding.root.findViewById<View>(R.id.pay_button).visibility = View.GONE
        setContentView(binding.root)
    }

    private fun <T : BaseToolbar> bindToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.header.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun finishScreen() {
        finish()
    }

    private fun showBenefits() {
        // Reads the list that newIntent stored under the same key.
        val benefits = intent.getSerializableExtra(OTHER_BENEFITS_CONFIG) as ArrayList<OtherBenefitsConfigModel>
        if (benefits.isNotEmpty()) {
            benefits.forEach { item ->
                val processedItem = item
                // The check is against true, so a benefit whose active flag is null is treated as
                // inactive and gets no card.
                if (processedItem.active == true) {
                    val parent = View.inflate(this, R.layout.item_other_benefits, null) as ConstraintLayout
                    val logo = parent.findViewById<AppCompatImageView>(R.id.itemOtherBenefits_logo)
                    // Coil loads the logo asynchronously and sets it on the view when it arrives,
                    // so the card is shown before its image.
                    coil.Coil.imageLoader(logo.context).enqueue(
                        ImageRequest.Builder(logo.context).data(processedItem.logo).target(logo).build()
                    )
                    parent.findViewById<AppCompatTextView>(R.id.itemOtherBenefits_title).apply {
                        this.text = processedItem.title
                    }
                    parent.findViewById<AppCompatTextView>(R.id.itemOtherBenefits_link).apply {
                        this.text = processedItem.linkText
                        setOnClickListener {
                            // The URL is built at click time from this item's redirectTo, so each
                            // link carries its own target.
                            redirectUrl = "https://gateway.example/WebLoginGateway?redirectTo=${processedItem.redirectTo}"
                            presenter.loadUser()
                        }
                        // Adds the underline flag to the existing flags rather than replacing
                        // them.
                        paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    binding.container.addView(parent)
                    // Spacer below each benefit item
                    binding.container.addView(View(this).apply {
                        // The spacer spans the full width and is 8 dp high, converted to pixels
                        // for the current screen density.
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            DimensionUtils.dpToPx(8)
                        )
                    })
                }
            }
        }
    }

    companion object IntentFactory {
        private const val OTHER_BENEFITS_CONFIG = "key_other_benefits_config"

        fun newIntent(
            context: Context?,
            otherBenefitsConfigModels: ArrayList<OtherBenefitsConfigModel>,
        ): Intent = Intent(context, OtherBenefitsActivity::class.java).apply {
            // ArrayList is Serializable, so the whole list travels as one serializable extra.
            putExtra(OTHER_BENEFITS_CONFIG, otherBenefitsConfigModels)
        }
    }
}
