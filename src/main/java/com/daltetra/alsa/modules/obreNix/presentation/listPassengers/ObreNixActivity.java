/*
 * Shows the frequent-passenger list and reacts to the presenter's ObreNixView callbacks. onCreate
 * wires the toolbar and list, then hands the activity to the presenter. Each onResume asks the
 * presenter to reload. The presenter answers with showMainPassenger, showPassengers or
 * showNoPassengers, followed by notifyDataChanged. Deleting is a round trip: the presenter's
 * requestDelete opens the confirmation dialog here. Accepting calls presenter.deletePassenger. The
 * result comes back as showMessage plus a fresh render.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import java.util.ArrayList;
import java.util.List;

import app.presentation.toolbar.AppToolbar3;

import passenger.visit.PassengerVisitable;

import adapters.VisitableAdapter;

/**
 * Lists the signed-in user's main passenger and their frequent passengers. The adapter, dialog,
 * presenter and toolbar fields are set through ObreNixActivityInjector, not through
 * view binding. They must be non-null by the time super.onCreate returns, because setupViews uses
 * them right after.
 */
public class ObreNixActivity extends DetailsActivity implements AppToolbar3.ToolbarListener,
        ObreNixView{

    /**
     * The Intent carries no extras. The presenter loads everything the screen shows by itself.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, ObreNixActivity.class);
    }

    /**
     * The same instance is attached in setupRecyclerView. notifyDataChanged uses this field, while
     * showPassengers reaches the adapter through recyclerView.getAdapter().
     */
    VisitableAdapter adapterObreNix;

    /**
     * A single dialog is reused for every confirmation. showDeleteConfirmation replaces its texts
     * and both click listeners each time.
     */
    TwoButtonDialog confirmationRedButtonDialog;

    ObreNixPresenter presenter;

    AppToolbar3 toolbar;

    @BindView(R.id.text_no_passengers)
    AppCompatTextView textNoPassengers;

    @BindView(R.id.linear_main_passenger)
    LinearLayout linearMainPassenger;

    @BindView(R.id.linear_frequent_passengers)
    LinearLayout linearObreNix;

    @BindView(R.id.view_main_passenger)
    PassengerCustomView viewMainPassenger;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;


    @OnClick(R.id.button_addPassenger)
    void onAddPassengerClick(){
        // A null passenger is passed to the form, in contrast with navigateToPassenger, which
        // opens the edit screen with an existing model.
        navigator.openPassengerForm(this, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and injected fields that setupViews touches are ready only after
        // super.onCreate. The presenter receives the activity only once the list is wired, so
        // early callbacks find a working adapter.
        super.onCreate(savedInstanceState);
        setupViews();
        presenter.updateModel(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        logCustomEvent("Pasajeros frecuentes", "General", "Mis viajes");
        // Reloading on every resume, not just on create, means that returning from the add or edit
        // screens refreshes the list.
        presenter.loadObreNix();
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void showMainPassenger(PassengerVisitable passengerVisitable) {
        // The main-passenger section is made visible here but is never hidden again in this class.
        linearMainPassenger.setVisibility(View.VISIBLE);

        viewMainPassenger.setPassengerAvatar(passengerVisitable.getPassenger().getPersonModel().getNameAvatar());
        viewMainPassenger.setPassengerName(passengerVisitable.getPassenger().getPersonModel().getFullName());
        viewMainPassenger.setPassengerDocument(passengerVisitable.getPassenger().getDocumentIdentityUserModel().getValue());
        // All three values come from the visitable's PassengerModel. Hiding the actions leaves the
        // main passenger without the controls the list items may have.
        viewMainPassenger.hideActions();
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_frequent_passengers;
    }

    @Override
    public void showDeleteConfirmation(PersonModel personModel) {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Eliminar pasajero frecuente", "Undefined", "Button"));
        confirmationRedButtonDialog.setTitleText(getString(R.string.confirm_contact_deletion_title));
        // The person's name fills the first message's placeholder. A blank line then separates it
        // from the second message.
        String body = getString(R.string.confirm_contact_deletion_message, personModel.getName()) + "\n\n" +
                getString(R.string.confirm_contact_deletion_other_message);
        confirmationRedButtonDialog.setBodyText(body);
        confirmationRedButtonDialog.getAcceptButton().setText(getString(R.string.action_delete));
        confirmationRedButtonDialog.getCancelButton().setText(getString(R.string.action_cancel));
        // Not dismissible, so only the accept or cancel buttons close it.
        confirmationRedButtonDialog.setDismissible(false);
        // The lambda captures this personModel. Even though the dialog is shared, accepting
        // deletes the person this dialog was last set up for.
        confirmationRedButtonDialog.getAcceptButton().setOnClickListener(v->onDeleteConfirmed(personModel, v));
        confirmationRedButtonDialog.getCancelButton().setOnClickListener(this::onDeleteCancelled);
        confirmationRedButtonDialog.show();
    }

    @Override
    public void notifyDataChanged() {
        // The presenter calls this after every render, including the empty case, so the adapter
        // redraws even when nothing changed.
        adapterObreNix.notifyDataSetChanged();
    }

    @Override
    public void navigateToPassenger(PassengerModel passengerModel) {
        startActivity(EditFrequentPassengerActivity.Launcher.createIntent(this, passengerModel));
    }

    @Override
    public void showNoPassengers() {
        // Only the container is hidden. The adapter keeps whatever items it last received.
        linearObreNix.setVisibility(View.GONE);
        textNoPassengers.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // The incoming text is used as a format argument, so the toast shows the string resource
        // with the person's name inserted.
        Toast.makeText(this, getString(R.string.passenger_delete_message, message), Toast.LENGTH_LONG).show();
    }

    private void onDeleteConfirmed(PersonModel personModel, View view) {
        // The delete runs asynchronously. Hiding the dialog right away does not wait for the
        // result, which arrives later through showMessage and a re-render.
        presenter.deletePassenger(personModel);
        confirmationRedButtonDialog.hide();
    }

    private void onDeleteCancelled(View view) {
        confirmationRedButtonDialog.hide();
    }

    private void setupViews(){
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar(){
        toolbar.setListener(this);
        toolbar.setTitle(getString(R.string.pax_frequent_passengers_title));
        setupToolbar(toolbar);
    }

    private void setupRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // adapterObreNix must already be injected; a null adapter leaves the list
        // empty, and showPassengers then fails on its cast.
        recyclerView.setAdapter(adapterObreNix);
    }

    @Override
    public void showPassengers(List<PassengerVisitable> passengers) {
        // The cast relies on setupRecyclerView having attached a VisitableAdapter. The items are
        // copied into a new ArrayList, so the presenter clearing its own list on the next render
        // leaves the adapter's items untouched.
        textNoPassengers.setVisibility(View.GONE);
        linearObreNix.setVisibility(View.VISIBLE);
        ((VisitableAdapter) recyclerView.getAdapter())
                .setItems(new ArrayList<>(passengers));
    }
}
