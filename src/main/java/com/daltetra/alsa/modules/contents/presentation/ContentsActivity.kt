/*
 * Screen that lists content entries in a RecyclerView and opens the chosen one as web information.
 * onCreate inflates the binding, hands itself to the injected presenter through updateModel, and
 * then sets up the toolbar and the list. The presenter later pushes mapped items through
 * showContents into the injected adapter. Item taps arrive through
 * ContentsListener.onContentsBound, which logs an interaction for certain titles and then
 * navigates.
 */
package com.daltetra.alsa.modules.contents.presentation

import adapters.VisitableAdapter
import app.provider2.ContentsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.toolbar.AppToolbar3
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.TitleListBinding
import javax.inject.Inject
import adapter.Visitable
import viewmodels.ContentsViewModel

class ContentsActivity : BaseActivity2(), ContentsView, ContentsListener{
    private lateinit var binding: TitleListBinding

    @Inject
    lateinit var contentsAdapter : VisitableAdapter

    @Inject
    lateinit var toolbar: AppToolbar3

    @Inject
    lateinit var presenter : ContentsPresenter

    private fun initToolbar(): Unit {
        toolbar.setOnNavigationClick{ closeActivity(this@ContentsActivity) }
        toolbar.setTitle(getString(R.string.title_contents_news))
        // This must run after initBinding, because setupToolbar attaches the toolbar to the
        // included layout held by binding.
        setupToolbar(toolbar)
    }

    private fun initBinding(): Unit {
        binding = TitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun<T: BaseToolbar> setupToolbar(toolbar: T){
        toolbar.initComponents()
        binding.includeBinding.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun setupRecyclerView(): Unit {
        binding.recyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = contentsAdapter
    }

    /**
     * Finishes the given activity; the toolbar's navigation click passes this screen to it.
     */
    private fun closeActivity(activity: ContentsActivity): Unit = activity.finish()

    private fun initViews() {
        initToolbar()
        setupRecyclerView()
    }

    override fun getBasePresenter(): BasePresenter<*> = presenter

    // Mvp View
    override fun showContents(languageContents :ArrayList<Visitable<*>>) {
        // Items are applied only once setupRecyclerView has assigned the adapter; the list is then
        // made visible and the title text is hidden.
        if (binding.recyclerView.adapter != null) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            (binding.recyclerView.adapter as VisitableAdapter).updateItems(languageContents)
        }
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, ContentsActivity::class.java)
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because initViews and showContents both read its views.
        initBinding()
        presenter.updateModel(this)
        initViews()
        trackScreen("Informacion y descuentos", "Clubpoints", "Informacion y descuentos")
    }

    override fun onContentsBound(contentsViewModel: ContentsViewModel?) {
        // Titles are checked in order, so a title containing both "gratuitos" and "50" logs only
        // the first event. A null model or title logs nothing but still navigates.
        if (contentsViewModel?.title?.contains("gratuitos") == true) {
            val bundle = analytics.buildLinkInteractionBundle("Bonos gratuitos", "Undefined", "Link")
            trackEvent("interaction", bundle)
        } else if (contentsViewModel?.title?.contains("50") == true) {
            val bundle = analytics.buildLinkInteractionBundle("Bonos 50", "Undefined", "Link")
            trackEvent("interaction", bundle)
        }

        // Title and content are passed to the navigator as they are, null included.
        navigator.openWebInformationWithUrl(this, contentsViewModel?.title, contentsViewModel?.content)
    }
}
