/*
 * Shows a cancelable dialog that lists journey details in a vertical RecyclerView fed by the
 * adapter passed to the constructor. createView inflates the layout and binds the close icon and
 * the list, init then wires closing and attaches the adapter, and updateTravelDetails later
 * replaces the adapter's items.
 */
package com.daltetra.alsa.modules.confirmation.presentation.dialog

import adapters.VisitableAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.bustravel.BusTravelAdapter
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import dialogs.BaseDialog2
import app.passengers.model.JourneyBase

class TravelInfoDialog(context: Context, private val busTravelDetailAdapter: BusTravelAdapter) : BaseDialog2(context) {

    @BindView(R.id.fragment_bus_travel_detail_close)
    lateinit var imageClose: ImageView

    @BindView(R.id.fragment_bus_travel_detail_recycler)
    lateinit var recyclerBusTravelDetail: RecyclerView

    init {
        setUp()
    }

    private fun setUp() {
        setCancelable(true)
        imageClose.setOnClickListener { hide() }
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // Lets the RecyclerView skip re-measuring itself when the adapter's item count changes.
        recyclerBusTravelDetail.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        recyclerBusTravelDetail.layoutManager = layoutManager
        recyclerBusTravelDetail.adapter = busTravelDetailAdapter
    }

    fun updateTravelDetails(busTravelDetailViewModels: List<JourneyBase?>) {
        // A null adapter skips the update, and an adapter that isn't a VisitableAdapter throws
        // ClassCastException. The list is copied into a new ArrayList, null entries included.
        val adapter = recyclerBusTravelDetail.adapter as VisitableAdapter?
        adapter?.setItems(ArrayList(busTravelDetailViewModels))
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        return LayoutInflater
            .from(context)
            .inflate(R.layout.fragment_bus_travel_detail, null, false)
            .also {
                ButterKnife.bind(this, it)
            }
    }
}
