/*
 * Base screen for picking a station from four lists, each shown in its own RecyclerView inside a
 * shared scroll container; a subclass supplies the presenter and the toolbar title. onCreate sets
 * up the toolbar and wires the four recyclers to their adapters. It then passes the intent's
 * show-locations and only-departures flags to the presenter. The presenter pushes lists back
 * through the view methods, which hide the empty text and fill one recycler each; two of them then
 * ask the presenter to drop duplicates. Search text arrives through onSearchTextChanged and
 * reaches the presenter only after a 500 ms pause in typing.
 */
package com.daltetra.alsa.modules.stations.presentation;

import toolbar.AppToolbar;
import app.resources.ResourceDimens;
import app.presentation.notifications.DialogListener;
import jobevents.Footer;
import utils.FormatUtils;
import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationCoordinatorTwo;
import visitor.elements.StationElement;
import adapters.VisitableAdapter;
import adapter.Visitable;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.infinitescroll.EndlessNestedScroll;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class SelectorStationActivity extends DetailsActivity implements SelectorStationsView, AppToolbar.ToolbarListener {

    /**
     * Latest search text; searchStations reads it when the debounce delay runs out, so only the
     * final value reaches the presenter.
     */
    String searchText = "";
    /**
     * Handler on the thread that builds the activity; each keystroke clears its pending search
     * before posting a new one.
     */
    Handler searchHandler = new Handler();
    /**
     * Attached to recyclerStations; showNoStations and showFrequentStations reach it again through
     * getAdapter().
     */
    VisitableAdapter stationsAdapter;
    DepartStationCoordinatorOne favouriteStationsAdapter;
    DepartStationCoordinatorTwo freqAdapter;
    DepartStationCoordinatorThree priorityAdapter;

    /**
     * Progress bar that hideProgress shows and finishScreen hides again.
     */
    @BindView(R.id.mainProgress)
    ProgressBar viewLoadingMore;
    /**
     * Outer scroll container; it is given the stations list's layout manager and hides the
     * keyboard on every scroll.
     */
    @BindView(R.id.parentScroll)
    EndlessNestedScroll parentScroll;
    @BindView(R.id.recyclerStations)
    RecyclerView recyclerStations;
    @BindView(R.id.recyclerFavourite)
    RecyclerView recyclerFavourite;
    @BindView(R.id.recyclerFreq)
    RecyclerView recyclerFreq;
    @BindView(R.id.recyclerPriorities)
    RecyclerView recyclerPriorities;
    @BindView(R.id.relativeParent)
    ConstraintLayout relativeParent;

    /**
     * Empty-state text, shown by hideLoading and hidden again by the list updates.
     */
    @BindView(R.id.txtEmpty)
    protected TextView viewEmpty;

    /**
     * Read from the intent in initView; defaults to true when the extra is absent.
     */
    protected Boolean showLocations;
    AppToolbar toolbar;
    ResourceDimens dimenCommons;

    OneButtonDialog dialog;

    /**
     * initToolbar and initView run after super.onCreate and in that order; initView touches the
     * bound recyclers and the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        // A char plus a String gives a String, so this prepends a space to the subclass title
        // rather than adding numbers.
        toolbar.setTitle(' ' + getToolbarTitle());
        toolbar.setListener(this);
        setupToolbar(toolbar);
    }

    @Override
    protected int getDetailsContentLayoutId() {
        // One layout for every subclass; it must contain all the ids that the view binding looks
        // up.
        return R.layout.ac_station_list;
    }

    /**
     * Reloads the stored stations through the presenter; hideFavourites schedules it 2.5 s later.
     */
    private void retryLoad() {
        getPresenter().reloadStations();
    }

    /**
     * Posted by onSearchTextChanged; sends whatever text was stored last.
     */
    private void searchStations() {
        getPresenter().search(searchText);
    }

    /**
     * Hides the soft keyboard on any scroll of the outer container; the offsets are ignored.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FormatUtils.hideKeyboard(this, relativeParent);
    }

    /**
     * Accept-button handler for the max-favourites dialog built in showMap.
     */
    private void dismissDialog(View v) {
        dialog.hide();
    }

    private void setupFavouriteRecycler() {
        recyclerFavourite.setHasFixedSize(true);
        recyclerFavourite.setLayoutManager(new LinearLayoutManager(this));
        recyclerFavourite.setAdapter(favouriteStationsAdapter);
    }

    private void setupFreqRecycler() {
        recyclerFreq.setHasFixedSize(true);
        recyclerFreq.setLayoutManager(new LinearLayoutManager(this));
        recyclerFreq.setAdapter(freqAdapter);
    }

    /**
     * Only this setup is wrapped: any exception is logged under RecyclerPriority and the screen
     * keeps going.
     */
    private void setupPriorityRecycler() {
        try {
            recyclerPriorities.setHasFixedSize(true);
            recyclerPriorities.setLayoutManager(new LinearLayoutManager(this));
            recyclerPriorities.setAdapter(priorityAdapter);
        } catch (Exception e) {
            Log.e("RecyclerPriority", Objects.requireNonNull(e.getMessage()));
        }
    }

    private void setupStationsRecycler() {
        recyclerStations.setHasFixedSize(true);
        recyclerStations.setLayoutManager(new LinearLayoutManager(this));
        recyclerStations.setAdapter(stationsAdapter);
        // The scroll listener reads the layout manager set just above, so it must come after
        // setLayoutManager.
        setupScrollListener();
    }

    private void setupScrollListener() {
        // The cast holds because setupStationsRecycler has just set a LinearLayoutManager on this
        // recycler.
        parentScroll.setLinearLayoutManager((LinearLayoutManager) recyclerStations.getLayoutManager());
        // The cast selects NestedScrollView's listener type for the method reference.
        parentScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    /**
     * Recyclers get their adapters first, then the intent flags go to the presenter:
     * show-locations defaults to true and only-departures to false.
     */
    private void initView() {
        setupStationsRecycler();
        setupFavouriteRecycler();
        setupFreqRecycler();
        setupPriorityRecycler();
        showLocations = getIntent().getBooleanExtra("key_show_locations", true);
        getPresenter().setShowLocations(showLocations);
        getPresenter().setOnlyDepartures(getIntent().getBooleanExtra("key_only_departures", false));
    }

    @Override
    public void showSelectedStation(StationElement station) {
        // Builds an analytics interaction: the action text says remove when the station is already
        // a favourite and save otherwise; the label is the station's indexable name.
        String actionText = station.getStation().isFavourite() ? "Borrar trayecto favorito" : "Guardar trayecto favorito";
        String label = station.getIndexableName();
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Trayectos favoritos", actionText, label));
    }

    @Override
    public void hideLoading() {
        // Shows the empty-state text, formatted with 0 as its argument.
        viewEmpty.setText(getString(R.string.selector_stations_empty, 0));
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchResult(Footer footer) {
        // Hands the footer to the base notification handling: cancel and neutral close the screen,
        // primary and secondary only hide the loader, dismiss does nothing.
        super.handleNotification(footer, new DialogListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onPrimaryClick() {
                hideLoader();
            }

            @Override
            public void onSecondaryClick() {
                hideLoader();
            }

            @Override
            public void onNeutralClick() {
                finish();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void showNoStations() {
        // Hides the empty text and clears the main stations list; the null checks cover calls
        // after unbind, which nulls the bound views.
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.GONE);
        try {
            // An IndexOutOfBoundsException from the adapter is logged and swallowed.
            if (recyclerStations != null && recyclerStations.getAdapter() != null)
                ((VisitableAdapter) recyclerStations.getAdapter()).setItems(new ArrayList<>());
        } catch (IndexOutOfBoundsException e) {
            Log.e("removeStations", "IndexOutOfBoundsException");
        }
    }

    @Override
    public void showFavouriteStations(List<Visitable> stations) {
        try {
            // Fills recyclerPriorities; it is visible only with two or more items, so 2 items show
            // it and 0 or 1 hide it.
            if (recyclerPriorities != null) {
                if (viewEmpty != null)
                    viewEmpty.setVisibility(View.GONE);
                // Old child views are dropped before the new items are set.
                recyclerPriorities.removeAllViews();
                recyclerPriorities.setVisibility(stations.size() >= 2 ? View.VISIBLE : View.GONE);
                ((VisitableAdapter) Objects.requireNonNull(recyclerPriorities.getAdapter())).setItems(stations);
            }
        } catch (Exception e) {
            Log.e("setPriorityStations", Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public void hideFavourites() {
        // Posts on a fresh handler, not searchHandler, so typing does not cancel it; after 2500 ms
        // the stored stations reload.
        new Handler().postDelayed(this::retryLoad, 2500);
    }

    public void onStationsEmpty() {

    }

    public void showMessage(String message) {

    }

    @Override
    public void showFrequentStations(List<Visitable> stations) {
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.GONE);
        try {
            // Fills recyclerStations, then asks the presenter to remove normal duplicates; that
            // pass reports each removal through its model's showFrequentStations with a shorter
            // list.
            if (recyclerStations != null && recyclerStations.getAdapter() != null) {
                recyclerStations.setVisibility(stations.size() >= 2 ? View.VISIBLE : View.GONE);
                ((VisitableAdapter) recyclerStations.getAdapter()).setItems(stations);
                getPresenter().removeNormalDuplicates();
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e("setNormalStations", "IndexOutOfBoundsException");
        }
    }

    @Override
    public void showStations(List<Visitable> stations) {
        if (recyclerFreq != null) {
            if (viewEmpty != null)
                viewEmpty.setVisibility(View.GONE);
            // Fills recyclerFreq with the same two-or-more visibility rule.
            recyclerFreq.setVisibility(stations.size() >= 2 ? View.VISIBLE : View.GONE);
            ((VisitableAdapter) Objects.requireNonNull(recyclerFreq.getAdapter())).setItems(stations);
        }
    }

    @Override
    public void showProgress() {
        // Hides the frequent recycler and empties the main list; going through
        // showFrequentStations also starts the presenter's duplicate pass.
        recyclerFreq.setVisibility(View.GONE);
        showFrequentStations(new ArrayList<>());
    }

    @Override
    public void hideProgress() {
        // Makes the progress bar visible; finishScreen hides it.
        viewLoadingMore.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the view binding's text watcher on every change of the search field.
     */
    public void onSearchTextChanged(String text) {
        searchText = text;
        if (searchHandler != null) {
            // Debounce: only the last text typed within 500 ms triggers a search
            searchHandler.removeCallbacksAndMessages(null);
            searchHandler.postDelayed(this::searchStations, 500);
        }
    }

    @Override
    public void showMap() {
        // Reuses the one-button dialog to report the favourites limit; accept hides it through
        // dismissDialog.
        dialog.setBodyText(getString(R.string.error_max_favourites));
        dialog.getAcceptButton().setText(getString(R.string.global_accept));
        dialog.getAcceptButton().setOnClickListener(this::dismissDialog);
        dialog.show();
    }

    @Override
    public void finishScreen() {
        // Hides the progress bar only if it is still bound and currently visible.
        if (viewLoadingMore != null && viewLoadingMore.getVisibility() == View.VISIBLE) {
            viewLoadingMore.setVisibility(View.GONE);
        }
    }

    /**
     * initView, retryLoad and searchStations all go through this, so the presenter must exist by
     * onCreate.
     */
    @Override
    protected abstract SelectorStationsPresenter getPresenter();

    protected abstract String getToolbarTitle();

    @Override
    public void showPriorityStations(List<Visitable> stations) {
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.GONE);
        // With two or more items and a bound adapter, fills recyclerFavourite and asks the
        // presenter to drop favourites from the other lists. A null list or fewer than two items
        // hides the recycler. With no adapter, nothing changes.
        if (stations != null && stations.size() >= 2) {
            if (recyclerFavourite != null && recyclerFavourite.getAdapter() != null) {
                recyclerFavourite.setVisibility(View.VISIBLE);
                ((VisitableAdapter) recyclerFavourite.getAdapter()).setItems(stations);
                getPresenter().removeFavouriteDuplicates();
            }
        } else if (recyclerFavourite != null) {
            recyclerFavourite.setVisibility(View.GONE);
        }
    }
}
