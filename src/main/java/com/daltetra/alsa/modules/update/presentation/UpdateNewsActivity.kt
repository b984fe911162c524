/*
 * Lists the news for app updates, one row per entry, with a footer button that opens the app's
 * store page. onCreate inflates the binding, hands this activity to the presenter, and then wires
 * up the toolbar and the button. The presenter later calls showUpdateNews with the loaded news.
 * Every method here reads the shared binding, so it must be inflated before anything else uses it.
 */
package com.daltetra.alsa.modules.update.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.presentation.toolbar.AppToolbar3
import app.ui.binding.ScrollButtonBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.update.domain.model.UpdateNews

class UpdateNewsActivity : BaseActivity2(), UpdateNewsView {

    companion object {
        fun newIntent(context: Context) = Intent(context, UpdateNewsActivity::class.java)
    }

    /**
     * Not assigned in this class; it must be set before onCreate reaches updateModel, or the
     * lateinit access throws.
     */
    lateinit var presenter: UpdateNewsPresenter

    lateinit var toolbar: AppToolbar3
    private lateinit var binding: ScrollButtonBinding

    //region Setup View
    private fun setupToolbar() {
        toolbar.setNavigationClick { finish() }
        toolbar.title = getString(R.string.update_history_toolbar_title)
        attachToolbar(toolbar)
    }

    private fun inflateBinding() {
        binding = ScrollButtonBinding.inflate(layoutInflater)
        // The footer holds the toolbar only; its pay button has no use on this screen.
        binding.footer.root.findViewById<View>(R.id.pay_button).visibility = View.GONE
        setContentView(binding.root)
    }

    private fun openAppStore() {
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle("Actualizar app", "Undefined", "Link")
        )
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=com.daltetra.alsa"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.daltetra.alsa")
                )
            )
        }
    }

    private fun <T : BaseToolbar> attachToolbar(toolbar: T) {
        // initComponents runs before toolbar.toolbar is read. The same inner toolbar is then
        // placed in the footer header and registered as the support action bar.
        toolbar.initComponents()
        binding.footer.header.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }
//endregion

    private fun setupListeners() {
        setupToolbar()
        binding.button.setOnClickListener {
            openAppStore()
        }
    }

    //region View Presenter
    override fun getBasePresenter(): BasePresenter<UpdateNewsView> = presenter

    override fun showUpdateNews(updateNews: UpdateNews) {
        // Null items produce no rows. Rows are appended without clearing, so a second call adds
        // another set after the first.
        val updateNewsItemIterator = updateNews.items ?: arrayListOf()

        for (updateNewsItem in updateNewsItemIterator) {

            val rowView = View.inflate(this, R.layout.row_update_news_content, null)

            // The cast requires the row layout's root to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            val contentContainer = rowView as ConstraintLayout

            val descriptionUserView = contentContainer
                .findViewById<AppCompatTextView>(R.id.rowContent_textDescription)
            descriptionUserView.text = updateNewsItem.description

            val titleUserView = contentContainer
                .findViewById<AppCompatTextView>(R.id.rowContent_textTitle)
            titleUserView.text = updateNewsItem.title

            binding.compatLayout.addView(contentContainer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because both the presenter's showUpdateNews callback and
        // setupListeners write into it.
        inflateBinding()
        presenter.updateModel(this)
        setupListeners()
        analytics.logScreenView("Actualizar version aplicacion", "General", "Actualizacion app")
    }

    //endregion
}
