/*
 * Shows the loyalty history as a list that loads further pages as the user scrolls to its end.
 * onCreate inflates the layout, passes itself to the presenter, and then sets up the toolbar and
 * recycler. A scroll listener reports the last fully visible position to the presenter. The
 * presenter answers with showHistoricalList for the first page and addHistoricalPage for later
 * ones. It calls showLoading before each further page, and the pageLoading flag blocks new
 * requests until that page arrives.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical

import adapters.HistoricalAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatter
import app.loyalty.EcoKmsHistoryItem
import app.presentation.toolbar.AppToolbar3
import app.ui.binding.RecyclerBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar

class AlneVikHistoricalActivity : BaseActivity2(), AlneVikHistoricalView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AlneVikHistoricalActivity::class.java)
        }
    }

    /**
     * Must be set before onCreate, which reads it right away.
     */
    lateinit var presenter: AlneVikHistoricalPresenter

    /**
     * Read when adapterHolder is first used, in setupRecycler.
     */
    lateinit var uiDate: DateFormatter

    lateinit var toolbar: AppToolbar3

    /**
     * Created lazily, so uiDate only needs to be set by the time the recycler is set up.
     */
    private val adapterHolder by lazy { HistoricalAdapter(uiDate) }
    private lateinit var binding: RecyclerBinding

    private var pageLoading = false
    val isLoading: Boolean get() = pageLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs first because attachToolbar and setupRecycler read binding.
        inflateLayout()

        presenter.updateModel(this)

        setupViews()
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    private fun setupViews() {
        setupToolbar()
        setupRecycler()
    }

    private fun setupToolbar() {
        toolbar.setNavigationListener { finish() }
        toolbar.setTitle(getString(R.string.my_alsa_plus_app_title))
        this.attachToolbar(toolbar)
    }

    private fun inflateLayout() {
        binding = RecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun <T : BaseToolbar> attachToolbar(toolbar: T) {
        // initComponents runs before getToolbar is read, both for the header and for the action
        // bar.
        toolbar.initComponents()

        binding.header.root.setToolbar(toolbar.getToolbar())
        setSupportActionBar(toolbar.getToolbar())
    }

    private fun setupRecycler() = with(binding.recycler) {
        setHasFixedSize(true)
        setAdapter(adapterHolder)
        setLayoutManager(LinearLayoutManager(this@AlneVikHistoricalActivity))

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is a nullable cast, so a missing layout manager gives null and is skipped.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading && layoutManager != null) {
                    val position = layoutManager.findLastCompletelyVisibleItemPosition()
                    presenter.loadMoreIfNeeded(position)
                }
            }
        })
    }

    override fun showHistoricalList(historicalList: List<EcoKmsHistoryItem>) {
        // toMutableList gives the adapter a copy. Later additions to the presenter's own list
        // therefore don't reach the adapter a second time.
        adapterHolder.setItems(historicalList.toMutableList())
    }

    override fun addHistoricalPage(historicalList: MutableList<EcoKmsHistoryItem>) {
        adapterHolder.addItems(historicalList)
        // Clearing the flag lets the next scroll to the end request another page.
        pageLoading = false
    }

    override fun showLoading() {
        this.pageLoading = true
    }

    /**
     * A page's job has delivered or failed, so scrolling may ask for the next page again.
     */
    override fun hideJobLoader() {
        super<BaseActivity2>.hideJobLoader()
        pageLoading = false
    }
}
