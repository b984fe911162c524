/*
 * Screen where the user attaches a passenger to the pet service on each leg of a booking. It sets
 * up a toolbar, a list of leg items and a hidden bottom price bar, then passes itself to
 * PetsPresenter through updateModel. From then on, the presenter drives it through the PetsView
 * methods. The back press, the toolbar back button and the save button all go to the presenter,
 * which answers with finishCancelled or finishWithResult. Dismissing the passenger modal asks the
 * presenter to refresh.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import adapters.VisitableAdapter;
import app.models.DatedItem;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import app.presentation.toolbar.PremiumToolbar;
import tracking.TrackingEvent;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import pets.adapters.PetDelegationAdapter;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.modals.PetsSelectorPassengerModal;
import itinerary.TextValue;
import passengers.SelectorPassengerModel;

import java.util.ArrayList;
import java.util.List;

public class PetsActivity extends DetailsActivity implements PetsView, PremiumToolbar.PremiumToolbarListener {

    @BindView(2131363007)
    RecyclerView recycler;

    @BindView(2131363864)
    ViewGroup viewFixedBottom;
    /**
     * Found inside the inflated bottom bar by setupBottomBar; finishWithResult reads its current
     * text as the total, so it holds whatever showBottomBar last set.
     */
    private TextView totalText;
    /**
     * This field and the three below are package-private and assigned through
     * PetsActivityFieldInjector; onCreate uses the toolbar, adapter and presenter, so those must
     * be set before it runs.
     */
    PremiumToolbar toolbar;
    PetsPresenter presenter;
    PetDelegationAdapter petsAdapter;
    PetsSelectorPassengerModal petsSelectorPassengerModal;

    /**
     * Setup toolbar
     *
     */
    private void setupToolbar() {
        // Routes the toolbar's onSaveClicked and onBackClicked to this activity.
        toolbar.setListener(this);
        toolbar.setTitle(2131953559);
        toolbar.apply();
        setupToolbar(toolbar);
    }


    /**
     * Create an intent to start this activity
     *
     * @param source source
     * @return intent
     */
    public static Intent createIntent(Context source) {
        return new Intent(source, PetsActivity.class);
    }


    /**
     * Refresh presenter
     *
     */
    private void refreshPresenter() {
        // Installed as the modal's dismiss action; refresh2 makes the presenter clear the
        // passenger on the current leg and redraw the list.
        presenter.refresh2();
    }


    @Override
    protected int getDetailsContentLayoutId() {
        return 2131558471;
    }


    /**
     * Initialize widgets
     *
     */
    private void initViews() {
        // setupBottomBar must run before any showBottomBar or finishWithResult call, because it is
        // what assigns totalText.
        setupToolbar();
        setupRecycler();
        setupBottomBar();
        setupBackHandler();
    }

    private void setupBottomBar() {

        // The bar starts hidden; showBottomBar reveals it only when the presenter has a priced
        // selection.
        inflateLayout(2131558972, viewFixedBottom, true);
        viewFixedBottom.setVisibility(View.GONE);
        totalText = viewFixedBottom.findViewById(2131362652);
    }

    private void setupBackHandler() {
        // Enabled from the start and tied to this activity's lifecycle, the callback takes over
        // back handling, so back never finishes the screen directly but goes through
        // presenter.cancel to finishCancelled.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.cancel();
            }
        });
    }

    private void setupRecycler() {
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of the container.
        recycler.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recycler.setLayoutManager(lm);
        recycler.setAdapter(petsAdapter);
    }

    @Override
    protected int getLayoutId() {
        return 2131558783;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void refreshTotal() {
        toolbar.refresh();
    }

    @Override
    public void onSaveClicked() {
        presenter.confirm();
    }

    @Override
    public void onSamePassengerUnchecked() {
        logEvent("interaction", analytics.buildInteractionBundle("Quitar mismo responsable mascota vuelta", "Undefined", "Checkbox"));
    }

    @Override
    public void showServices(List<DatedItem> items) {
        ((VisitableAdapter) recycler.getAdapter()).setItems(new ArrayList<>(items));
    }

    @Override
    public void onBackClicked() {
        presenter.cancel();
    }

    @Override
    public void hidePassengerSelector() {
        petsSelectorPassengerModal.hide();
    }

    @Override
    public void hideBottomBar() {
        viewFixedBottom.setVisibility(View.GONE);
    }

    @Override
    public void showBottomBar(TextValue priceInfo) {
        this.viewFixedBottom.setVisibility(View.VISIBLE);
        TextView textViewPriceInfoHeader = viewFixedBottom.findViewById(2131362650);
        textViewPriceInfoHeader.setText(2131953457);
        totalText.setText(priceInfo.text);

    }

    @Override
    public void trackCartChange(boolean add, BookingTrackingModel bookingTrackingModel, ArrayList<Bundle> itemBundleList) {
        // add selects between the add-to-cart and remove-from-cart events; both carry a bundle
        // built from the same tracking model and item list.
        if (add) {
            logScreenEvent(TrackingEvent.ADD_TO_CART, analytics.buildCartBundle(bookingTrackingModel, itemBundleList));

        } else {
            logScreenEvent(TrackingEvent.REMOVE_FROM_CART, analytics.buildCartBundle(bookingTrackingModel, itemBundleList));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Runs after initViews, so every widget the presenter may touch once it has this view
        // already exists.
        presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logCustomEvent("Incluir mascota", "Funnel", "Servicios adicionales");
    }

    @Override
    public void finishWithResult(boolean anyPet) {
        Intent dataRes = new Intent();
        // The total comes from the text view, not the presenter, so it is whatever totalText
        // shows, even if the bar is hidden.
        dataRes.putExtra("KEY_ADDITIONAL_SERVICE_TOTAL", totalText.getText().toString());
        dataRes.putExtra("KEY_APPLY_PETS", anyPet);
        setResult(RESULT_OK, dataRes);
        finish();
    }

    @Override
    public void showPassengerSelector(List<SelectorPassengerModel> passengers, boolean samePassengerOptionVisible) {
        petsSelectorPassengerModal.setPassengers(passengers);
        petsSelectorPassengerModal.setCheckVisible(samePassengerOptionVisible);
        // Dismissing the modal triggers refreshPresenter, which clears the current leg's passenger
        // in the presenter.
        petsSelectorPassengerModal.setOnDismissAction(this::refreshPresenter);
        petsSelectorPassengerModal.setClosable(true);
        petsSelectorPassengerModal.show();
        logCustomEvent("Incluir responsable mascota", "Funnel", "Servicios adicionales");
    }

    @Override
    public void finishCancelled() {
        // Cancelling returns no data Intent, unlike finishWithResult.
        setResult(RESULT_CANCELED);
        finish();
    }
}
