/*
 * Screen where the user picks an additional service for the outbound and return legs. onCreate
 * builds the views and then hands itself to the presenter through updateModel. The presenter
 * answers through the CydaVikView methods, filling the two lists, the date labels and the price
 * bar. Toolbar back and save go to the presenter's onCloseClicked and onAcceptClicked. The screen
 * then closes in one of two ways: setContinueEnabled returns RESULT_OK with the choice and total
 * text, and navigateBack returns RESULT_CANCELED.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

import java.util.ArrayList;
import java.util.Date;

import app.format.DateFormatter;
import itinerary.ExtendedGroup;
import itinerary.StandardGroup;
import itinerary.TextValue;
import adapters.VisitableAdapter;
import app.cydavik.factory.CydaVikFactoryBase;
import app.cydavik.factory.CydaVikFactory;
import app.cydavik.factory.CydaVikListFactory;
import app.presentation.toolbar.PremiumToolbar;
import tracking.TrackingEvent;

public class CydaVikActivity extends DetailsActivity implements CydaVikView,
        PremiumToolbar.PremiumToolbarListener {

    @BindView(R.id.containerDepartureCydaVik)
    ViewGroup containerDepartureCydaVik;
    @BindView(R.id.recyclerDepartureCydaVik)
    RecyclerView recyclerDepartureCydaVik;
    @BindView(R.id.recyclerArrivalCydaVik)
    RecyclerView recyclerArrivalCydaVik;
    @BindView(R.id.labelDepartureDate)
    TextView labelDepartureDate;
    @BindView(R.id.labelReturnDate)
    TextView labelReturnDate;
    @BindView(R.id.viewFixedBottom)
    ViewGroup viewFixedBottom;
    @BindView(R.id.containerArrivalCydaVik)
    ViewGroup containerArrivalCydaVik;

    /**
     * presenter, toolbar, uiDate and both adapters must be non-null before onCreate runs, because
     * initViews and updateModel dereference them.
     */
    CydaVikPresenter presenter;
    PremiumToolbar toolbar;
    DateFormatter uiDate;
    CydaVikListFactory departureCydaVikAdapter;
    CydaVikFactory arrivalCydaVikAdapter;

    /**
     * Found by initFixedBottom rather than bound. showPrice writes it, and setContinueEnabled
     * reads it back as the returned total.
     */
    private TextView totalLabel;

    public static Intent createIntent(Context context) {
        return new Intent(context, CydaVikActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return 2131558783;
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return 2131558477;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapters must exist before updateModel, since the presenter's callbacks write
        // straight into the recyclers and labels.
        initViews();
        presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs the event again.
        logCustomEvent("Incluir material deportivo", "Funnel", "Servicios adicionales");
    }

    private void initViews() {
        // Must run before anything reads totalLabel. The bar starts hidden and only showPrice
        // makes it visible.
        initFixedBottom();
        initToolbar();
        setupRecyclers();
    }

    private void initToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(2131953564);
        toolbar.init();
        setupToolbar(toolbar);
    }

    private void initFixedBottom() {
        inflateLayout(2131558972, viewFixedBottom, true);
        viewFixedBottom.setVisibility(View.GONE);
        totalLabel = (TextView) viewFixedBottom.findViewById(2131362652);
    }

    /**
     * Both adapters must extend VisitableAdapter, because showOutboundSelection and
     * showReturnSelection cast getAdapter() to that type.
     */
    private void setupRecyclers() {
        setupRecycler(recyclerDepartureCydaVik, departureCydaVikAdapter);
        setupRecycler(recyclerArrivalCydaVik, arrivalCydaVikAdapter);
    }

    private void setupRecycler(RecyclerView recycler, CydaVikFactoryBase adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that item changes never alter its own size, so it can skip a full
        // relayout on setItems.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Copies the group's items into a new list, so the adapter does not hold the group's own
     * collection.
     */
    @Override
    public void showOutboundSelection(StandardGroup extendedGroup) {
        ((VisitableAdapter) recyclerDepartureCydaVik.getAdapter()).setItems(new ArrayList<>(extendedGroup.getItems()));
    }

    @Override
    public void showReturnSelection(ExtendedGroup extendedGroup) {
        // isShown is also false while an ancestor is hidden. In that case VISIBLE is set again,
        // which changes nothing.
        if (!containerArrivalCydaVik.isShown()) {
            containerArrivalCydaVik.setVisibility(View.VISIBLE);
        }
        ((VisitableAdapter) recyclerArrivalCydaVik.getAdapter()).setItems(new ArrayList<>(extendedGroup.getItems()));
    }

    @Override
    public void setDepartureDate(Date departureDate) {
        // The resource string takes the date as formatted by uiDate.formatTitleDate as its single
        // format argument.
        labelDepartureDate.setText(String.format(getString(2131952239),
                uiDate.formatTitleDate(departureDate)));
    }

    @Override
    public void setReturnDate(Date returnDate) {
        labelReturnDate.setText(String.format(getString(2131952240),
                uiDate.formatTitleDate(returnDate)));
    }

    @Override
    public void showOpenReturn() {
        // Shares labelReturnDate with setReturnDate, so whichever of the two the presenter calls
        // last decides the text.
        labelReturnDate.setText(getText(2131951799));
    }

    @Override
    public void hideContinue() {
        // showPrice makes the bar visible again.
        viewFixedBottom.setVisibility(View.GONE);
    }

    @Override
    public void notifyItemsChanged() {
        // Refreshes only the toolbar. The recyclers are updated solely through
        // showOutboundSelection and showReturnSelection.
        toolbar.refresh();
    }

    @Override
    public void showPrice(TextValue price) {
        // Each call overwrites totalLabel, so the last price shown is what setContinueEnabled
        // later returns.
        viewFixedBottom.setVisibility(View.VISIBLE);
        TextView labelTotal = (TextView) viewFixedBottom.findViewById(2131362650);
        labelTotal.setText(2131953458);
        totalLabel.setText(price.text);
    }

    @Override
    public void onBackClicked() {
        presenter.onCloseClicked();
    }

    @Override
    public void onSaveClicked() {
        presenter.onAcceptClicked();
    }

    @Override
    public void updateTrackedItems(boolean itemSelected, BookingTrackingModel bookingModel, ArrayList<Bundle> extras) {
        // Both branches build the same cart bundle and differ only in the event logged.
        if (itemSelected) {
            logScreenEvent(TrackingEvent.ADD_TO_CART, analytics.buildCartBundle(bookingModel, extras));
        } else {
            logScreenEvent(TrackingEvent.REMOVE_FROM_CART, analytics.buildCartBundle(bookingModel, extras));
        }
    }

    @Override
    public void setContinueEnabled(boolean cydaVikAdded) {
        // Despite its name, this ends the screen. The caller receives the flag and the text
        // totalLabel holds at this moment.
        Intent intent = new Intent();
        intent.putExtra("KEY_APPLY_SPORT_MATERIAL", cydaVikAdded);
        intent.putExtra("KEY_ADDITIONAL_SERVICE_TOTAL", totalLabel.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void navigateBack() {
        // No result data is attached, so the caller gets RESULT_CANCELED with a null intent.
        setResult(RESULT_CANCELED);
        finish();
    }
}
