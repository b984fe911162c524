/*
 * Shows the payment summary screen. On creation it attaches two injected adapters to vertical
 * lists, one for passengers and one for bus journey rows, and then passes itself to the presenter
 * through updateModel. The presenter calls back showTitle, showPassengers and
 * showBusTravelDetails, and each call swaps new items into the adapter held by the matching
 * RecyclerView. The toolbar is configured only when the title arrives, and its back action
 * finishes the activity. Every resume logs an analytics event.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import adapters.bustravel.BusTravelAdapter;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.PaymentSummaryPresenter;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.PaymentSummaryView;

import app.format.StringUtils;

import java.util.ArrayList;
import java.util.List;

import adapters.VisitableAdapter;
import app.passengers.adapters.PassengersBaseHolder;
import app.passengers.model.JourneyBase;
import app.passengers.model.PassengerViewModel;
import app.presentation.toolbar.AlsaToolbar;

public class PaymentSummaryActivity extends DetailsActivity implements PaymentSummaryView, AlsaToolbar.OnToolbarListener {

    @BindView(R.id.recycler_passengers)
    RecyclerView recyclerPassengers;

    @BindView(R.id.recycler_bus_travel_detail)
    RecyclerView recyclerBusTravelDetail;

    /**
     * These four fields are set by PaymentSummaryActivityMembersInjector and must be in place
     * before onCreate, because setupViews attaches both adapters and showTitle uses the toolbar.
     */
    BusTravelAdapter busTravelDetailAdapter;
    PaymentSummaryPresenter presenter;
    AlsaToolbar toolbar;
    /**
     * Passed to setupRecyclerView as a VisitableAdapter, so PassengersBaseHolder has to be a
     * VisitableAdapter subtype for this to compile.
     */
    PassengersBaseHolder passengerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, PaymentSummaryActivity.class);
    }

    private void setupViews() {
        setupPassengers();
        setupBusTravelDetail();
    }

    private void setupBusTravelDetail() {
        setupRecyclerView(recyclerBusTravelDetail, busTravelDetailAdapter);
    }

    private void setupPassengers() {
        setupRecyclerView(recyclerPassengers, passengerAdapter);
    }

    private void setupRecyclerView(RecyclerView recyclerView, VisitableAdapter adapter) {
        // Tells RecyclerView that adapter content changes do not alter the list's own size, so it
        // can skip relaying out itself when items are replaced.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void showTitle(String destinationName) {
        // The listener and title are set before setupToolbar receives the toolbar; with this
        // activity as the listener, the toolbar's back action reaches onBackClicked.
        toolbar.setListener(this);
        // The destination name passes through StringUtils.capitalizeFirst and fills the format
        // argument of payment_summary_title_message.
        toolbar.setTitleText(getString(R.string.payment_summary_title_message, StringUtils.capitalizeFirst(destinationName)));
        setupToolbar(toolbar);
    }

    @Override
    public void showBusTravelDetails(List<JourneyBase> busTravelDetailViewModels) {
        // Reads the adapter from the RecyclerView and hands it a copy, so the presenter's list is
        // never held by the adapter itself; if this ran before setupViews, getAdapter would return
        // null.
        VisitableAdapter adapter = (VisitableAdapter) recyclerBusTravelDetail.getAdapter();
        adapter.setItems(new ArrayList<>(busTravelDetailViewModels));
    }

    @Override
    public void showPassengers(List<PassengerViewModel> passengerViewModels) {
        // Same pattern as the journey rows: the passenger adapter must already be attached by
        // setupPassengers.
        VisitableAdapter adapter = (VisitableAdapter) recyclerPassengers.getAdapter();
        adapter.setItems(new ArrayList<>(passengerViewModels));
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.payment_summary_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews runs before updateModel so that both adapters are attached by the time the
        // presenter's show callbacks read them back from the lists.
        setupViews();
        presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, not only the first, so returning to this screen logs the event
        // again.
        logCustomEvent("Resumen viaje - Finaliza tu compra", "Funnel", "Finaliza tu compra");
    }

}
