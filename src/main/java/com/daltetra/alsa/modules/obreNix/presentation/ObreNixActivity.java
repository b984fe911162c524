/*
 * Screen that shows a main passenger card and a list of further passengers. onCreate sets up the
 * toolbar and the list, then hands the activity to ObreNixPresenter, which calls back into
 * showMainPassenger and showPassengers. Each callback hides the empty-state text and reveals its
 * own section, so the empty text stays visible only until one of them arrives.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import adapters.VisitableAdapter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;
import toolbar.AppToolbar;
import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;

import java.util.ArrayList;
import java.util.List;

public class ObreNixActivity extends DetailsActivity
        implements ObreNixView, AppToolbar.ToolbarListener {


    public static Intent createIntent(Context context) {
        return new Intent(context, ObreNixActivity.class);
    }

    @BindView(R.id.textNoPassengers)
    AppCompatTextView textNoPassengers;
    @BindView(R.id.linearMainPassenger)
    LinearLayout linearMainPassenger;
    @BindView(R.id.linearObreNix)
    LinearLayout linearObreNix;
    @BindView(R.id.viewMainPassenger)
    PassengerCustomView viewMainPassenger;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    VisitableAdapter adapter;

    AppToolbar toolbarView;

    ObreNixPresenter presenter;

    @OnClick(R.id.textAddPassengers)
    void onClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs before updateModel so that the toolbar and RecyclerView are ready before the
        // presenter can call back into this view.
        init();
        presenter.updateModel(this);
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_frequent_passengers;
    }

    private void init() {
        setupToolbar();
        setupRecycler();
    }

    private void setupToolbar() {
        toolbarView.setListener(this);
        toolbarView.setTitle(R.string.text_menu_option_frequent_passengers);
        setupToolbar(toolbarView);
    }

    private void setupRecycler() {
        // Fixed size tells RecyclerView that adapter changes don't alter its own dimensions, which
        // lets it skip a full relayout on updates.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        this.recyclerView.setAdapter(adapter);
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMainPassenger(FrequentPassengerItem mainPassenger) {
        textNoPassengers.setVisibility(View.GONE);
        linearMainPassenger.setVisibility(View.VISIBLE);
        // The avatar, name and label all come from the item's PassengerModel and its PersonModel.
        viewMainPassenger.setPassengerAvatar(mainPassenger.getPassengerModel().getPersonModel().getNameAvatar());
        viewMainPassenger.setPassengerName(mainPassenger.getPassengerModel().getPersonModel().getFullName());
        viewMainPassenger.setPassengerType(mainPassenger.getPassengerModel().getLabel());
    }

    @Override
    public void showPassengers(List<FrequentPassengerItem> passengers) {
        // The list is copied into a new ArrayList before it reaches the adapter, so later changes
        // to the presenter's list don't alter the adapter's items. getAdapter is cast to
        // VisitableAdapter, so any other adapter type would throw ClassCastException.
        textNoPassengers.setVisibility(View.GONE);
        linearObreNix.setVisibility(View.VISIBLE);
        ((VisitableAdapter) recyclerView.getAdapter()).setItems(new ArrayList<>(passengers));
    }

}
