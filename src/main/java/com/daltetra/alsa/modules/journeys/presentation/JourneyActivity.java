/*
 * Abstract Android screen that lists the journeys found for one day and acts as the view for a
 * presenter that subclasses supply through getPresenter(). onCreate prepares the bottom bar,
 * toolbar, recycler list, loading overlay and bonus alert link, then passes intent extras to the
 * presenter; onResume asks it to load the user and the data. The presenter calls back into the
 * view methods: showAlerts stores the list in journeyItems, and clearFilters then updates the
 * bonus alert, tabs, adapter and analytics from that list. Three day toggles act as a
 * single-choice carousel, and onActivityResult routes results from screens opened through
 * navigator back to the presenter or the editable search dialog.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.avatar.ToolbarAvatarLevelView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.presentation.dialogs.EditableSearchDialog;
import com.daltetra.alsa.modules.journeys.presentation.dialogs.MoreInfoBottomSheet;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.result2.ActivityResult;
import adapters.VisitableAdapter;
import app.ui.bonus.BonusCardView;
import app.ui.bonus.DigitalBonusView;
import datetime.DateTimeService;
import app.format.DateFormatter;
import app.ticket.model.ItineraryItem;
import jobevents.Footer;
import jobevents.JobError;
import journeys.Journey;
import app.di.dialogs.ReturnJourneyActivityView;
import loading.Loader;
import loading.LoaderBuilder;
import app.presentation.notifications.DialogController;
import app.presentation.notifications.DialogListener;
import app.journeys.filter.JourneyFilterResultHandler;
import app.additionalservices.TokenServicesList;
import toolbar.AppToolbar;
import tracking.TrackingEvent;
import utils.DimensionUtils;
import journeys.presentation.JourneyViewModel;

/**
 * Base for journey list screens: subclasses provide the presenter, extra view setup and journey
 * tracking, while the toolbar and both bonus views call back into it through the listener
 * interfaces it implements.
 */
@SuppressLint("RestrictedApi")
abstract public class JourneyActivity extends DetailsActivity
        implements JourneyView, AppToolbar.ToolbarListener, DigitalBonusView.Listener, BonusCardView.Listener, ReturnJourneyActivityView {

    @BindView(R.id.recycler_journey)
    public RecyclerView recyclerJourney;
    @BindView(R.id.view_empty_layout)
    View viewEmptyLayout;

    @BindView(R.id.view_list_journeys)
    View viewListJourneys;

    /**
     * Holds the level icon picked by showUserPassenger for CLASSIC, GOLD or SILVER users.
     */
    @BindView(2131362484)
    ImageView imageUserLevel;
    @BindView(R.id.text_user_level)
    TextView textUserLevel;

    @BindView(R.id.view_user_level)
    LinearLayout viewUserLevel;

    /**
     * Current journeys. Here it is set only by showAlerts, and it must be set before clearFilters,
     * setSelectedJourney or the expand, collapse and bonus helpers run, because they iterate it
     * and cast each element to JourneyViewModel.
     */
    public List<Journey> journeyItems;

    /**
     * clearFilters calls this with the presenter's tracking model and a null journey, unless the
     * refresh followed a re-sort (pendingRefresh) or showFilters (skipReload).
     */
    protected abstract void trackJourneyAction(BookingTrackingModel bookingTrackingModel, JourneyModel journeyModel);

    /**
     * Set by every selectTab call except the first, so the next clearFilters skips
     * trackJourneyAction once before clearing it.
     */
    protected boolean pendingRefresh = false;
    /**
     * True until the first selectTab call, which sorts without logging an interaction and without
     * setting pendingRefresh.
     */
    private boolean firstSort = true;

    public DateFormatter uiDate;
    public DateTimeService dateTimeService;
    public OneButtonDialog dialog;
    public MoreInfoBottomSheet moreInfoBottomSheet;
    public TwoButtonDialog confirmationDialog;
    public EditableSearchDialog editableSearchDialog;


    @BindView(R.id.toggle_previous_day)
    ToggleButton togglePreviousDay;
    @BindView(R.id.toggle_current_day)
    ToggleButton toggleCurrentDay;
    @BindView(R.id.toggle_next_day)
    ToggleButton toggleNextDay;

    @BindView(R.id.fab_filters)
    FloatingActionButton fabFilters;
    @BindView(R.id.view_bottom_fixed)
    ViewGroup viewFixedBottom;

    @BindView(R.id.view_nautic_information)
    ConstraintLayout nauticInformationView;

    @BindView(R.id.linear_journey_tabs)
    LinearLayout linearJourneyTabs;

    @BindView(R.id.view_bonus_alert)
    LinearLayout viewBonusAlert;
    @BindView(R.id.view_bonus)
    LinearLayout viewBonus;
    @BindView(R.id.text_bonus_alert)
    TextView textBonusAlert;
    @BindView(R.id.text_covadonga_more_times)
    TextView textCovadongaMoreTimes;

    @BindView(R.id.text_international_direct_more_times)
    TextView textInternationalDirectMoreTimes;

    @BindView(R.id.view_bonus_journeys_list)
    public NestedScrollView viewBonusJourneysList;

    /**
     * Set by showFilters so the next clearFilters skips trackJourneyAction; clearFilters resets it
     * afterwards.
     */
    private boolean skipReload = false;

    AppToolbar toolbar;
    VisitableAdapter baseAdapter;

    JourneyFilterResultHandler handlerJourneyResult;
    /**
     * Sum of the scroll deltas in the current direction, reset to 0 whenever bottomBarVisible
     * flips in the scroll listener.
     */
    private int scrollOffset = 0;
    private boolean bottomBarVisible = true;
    /**
     * Created by showLoadingOverlay, which setupRecyclerView calls during onCreate; clearFilters,
     * resetState, hideLoadingView and setProgressVisible(false) dismiss it without a null check.
     */
    private Loader loader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journeys;
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return 2131558873;
    }

    @Override
    public void trackBooking(BookingTrackingModel bookingTrackingModel) {
        // Logs a SEARCH screen event whose bundle analytics builds from the booking tracking
        // model.
        logScreenEvent(TrackingEvent.SEARCH, analytics.buildCheckoutBundle(bookingTrackingModel));
    }

    @Override
    public void showUser(UserModel user) {
        // showUser and showUserProfile both replace the toolbar avatar with a new view and differ
        // only in the setter used to fill it from the user.
        ToolbarAvatarLevelView avatar = new ToolbarAvatarLevelView(this);
        avatar.setJalraVikUser(user);
        toolbar.setAvatar(avatar);
    }

    @Override
    public void showUserProfile(UserModel user) {
        ToolbarAvatarLevelView avatar = new ToolbarAvatarLevelView(this);
        avatar.setRegisterClient(user);
        toolbar.setAvatar(avatar);
    }

    @Override
    public void showJourneys(ArrayList<JourneyModel> journeyModels) {
        navigator.openJourneys(this, journeyModels);
    }

    @Override
    public void showNoJourneys() {
        // The loader is hidden before leaving for the no-journeys screen so the overlay does not
        // stay on this one.
        this.hideLoader();
        navigator.openNoJourneys(JourneyActivity.this);
    }

    @Override
    public void showJourneyDialog(String departureName, int color, BookingTrackingModel bookingTrackingModel, JourneyModel journeyModel) {
        navigator.openItinerary(JourneyActivity.this, departureName, color);
        logCustomEvent("Itinerario paso " + "1", "Funnel", "Seleccion horarios");
    }

    @Override
    public void trackJourney(BookingTrackingModel bookingTrackingModel, JourneyModel journeyModel) {
        logEvent("purchase_route_process", analytics.buildFunnelBundle("01.1 - Mas info Ruta", bookingTrackingModel));
        // getJourneyIndex gives the journey's position in the presenter's list, and the item
        // bundle records it as the selected item index.
        logScreenEvent(TrackingEvent.SELECT_ITEM, analytics.buildItemBundle(bookingTrackingModel, getPresenter().getJourneyIndex(journeyModel), journeyModel));
        logEvent("interaction", analytics.buildLinkInteractionBundle("Ver itinerario", "Undefined", "Button"));
        // Despite its name, showDialog only logs one more interaction event, using this string as
        // its code.
        showDialog(getString(2131953410));
    }

    @Override
    public void showSearchResult(int origen, int destino, long id, String destIta) {
        // Request code 1001 comes back to onActivityResult, where RESULT_OK sends the user home.
        navigator.openEditPasses(this, EditPassesActivity.PassesFlow.BUY_PASSES, origen, destino, id, destIta, 1001);
    }

    @Override
    public void showSelectedDate(Date date) {

        // When no date is given, today is used. The carousel then starts at that date: for the
        // 10th the toggles read 10, 11, 12, and the first one is checked. Compare showDate, which
        // puts the date in the middle.
        String date0 = date != null ? uiDate.formatDateNoDot(date) : uiDate.formatDateNoDot(dateTimeService.now());

        togglePreviousDay.setTextOn(date0);
        togglePreviousDay.setTextOff(date0);
        togglePreviousDay.setChecked(true);

        // With a null date, dateTimeService.now() is read again for each toggle rather than once.
        Date currentDate = dateTimeService.from(date != null ? date : dateTimeService.now()).plusDays(1).toDate();
        String date1 = uiDate.formatDateNoDot(currentDate);
        toggleCurrentDay.setTextOn(date1);
        toggleCurrentDay.setTextOff(date1);
        toggleCurrentDay.setChecked(false);

        Date nextDate = dateTimeService.from(date != null ? date : dateTimeService.now()).plusDays(2).toDate();
        String date2 = uiDate.formatDateNoDot(nextDate);
        toggleNextDay.setTextOn(date2);
        toggleNextDay.setTextOff(date2);
        toggleNextDay.setChecked(false);

    }

    @Override
    public void updateToggles(boolean isBookable, int selection, boolean anyBonus) {

        // Only isBookable is used here, and it picks the toolbar title between the search-details
        // and times-of-route strings.
        String routeTitle = isBookable ? getString(R.string.journeys_searchengine_details_view) :
                getString(R.string.journeys_results_timesofroute);

        toolbar.setTitle(routeTitle);

    }

    @Override
    public void showBonuses() {
        // The confirmation dialog is made non-dismissible, so it closes only through its two
        // buttons: later logs and hides it, while the accept button logs, opens login and hides
        // it.
        logCustomEvent("Sticky bono inicio sesi\u00f3n", "Funnel", "Seleccion horarios");
        confirmationDialog.setBodyText(getString(R.string.activate_bonus_question));
        confirmationDialog.getCancelButton().setText(getString(R.string.activate_later_capital));
        confirmationDialog.getCancelButton().setOnClickListener(this::onLaterClick);
        confirmationDialog.getAcceptButton().setText(getString(R.string.home));
        confirmationDialog.getAcceptButton().setOnClickListener(this::onHomeClick);
        confirmationDialog.setDismissible(false);
        confirmationDialog.show();


    }

    @Override
    public void showEditSearch() {

        ToolbarAvatarLevelView avatar = new ToolbarAvatarLevelView(this);
        avatar.setBasicView(getString(R.string.usermenu_default_title));

        // Tapping this basic avatar opens the user menu through onAccountClick.
        avatar.setOnClickListener(this::onAccountClick);
        toolbar.setAvatar(avatar);
    }

    @Override
    public void goBack() {
        // The null check allows a call when the FAB is not bound in the current layout.
        if (fabFilters != null) {
            fabFilters.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showUserLevel() {
        fabFilters.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        if (viewFixedBottom != null) {
            viewFixedBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showEmptyView() {
        // The fixed bottom bar is shown only when the empty-text view exists in the current
        // layout.
        TextView emptyText = findViewById(R.id.text_empty);
        if (emptyText != null) {
            emptyText.setText(getString(R.string.bus_empty_list));
            viewFixedBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDate(Date date) {

        // Unlike showSelectedDate, this centres the carousel on the date: for the 10th the toggles
        // read 9, 10, 11, and the middle one is checked.
        Date previousDate = dateTimeService.from(date).plusDays(-1).toDate();
        String date0 = uiDate.formatDateNoDot(previousDate);
        if (togglePreviousDay != null) {
            togglePreviousDay.setTextOn(date0);
            togglePreviousDay.setTextOff(date0);
            togglePreviousDay.setChecked(false);
        }

        String date1 = uiDate.formatDateNoDot(date);
        if (toggleCurrentDay != null) {
            toggleCurrentDay.setTextOn(date1);
            toggleCurrentDay.setTextOff(date1);
            toggleCurrentDay.setChecked(true);
        }

        Date nextDate = dateTimeService.from(date).plusDays(1).toDate();
        String date2 = uiDate.formatDateNoDot(nextDate);
        if (toggleNextDay != null) {
            toggleNextDay.setTextOn(date2);
            toggleNextDay.setTextOff(date2);
            toggleNextDay.setChecked(false);
        }

    }

    @Override
    public void clearFilters() {
        // updateBonusAlertVisibility runs before refreshAdapter, so any journeys it marks as done
        // are already marked when the adapter gets the new copy of journeyItems.
        updateBonusAlertVisibility();
        loader.dismiss();
        updateTabsVisibility();
        refreshAdapter();
        // Analytics bundles are rebuilt from the current list only when the presenter has a
        // tracking model, using the booking's main passenger type.
        if (getPresenter().trackingModel != null) {
            getPresenter().setBundles(analytics.buildJourneyBundles(journeyItems, getPresenter().getBooking().getMainPassengerType()));
            getPresenter().updateTrackingJourneys();
        }

        // Example: tapping the cheaper tab after the first sort sets pendingRefresh, so this
        // refresh skips tracking. Both flags are then cleared, so the next refresh tracks again.
        if (!pendingRefresh && skipReload != true) {
            trackJourneyAction(getPresenter().trackingModel, null);
        }
        pendingRefresh = false;
        skipReload = false;
    }


    @Override
    public void showTextAlert(String message) {
        // Hands the message to a separate alert screen and closes this one. showToolbarMessage
        // does the same with the token services list.
        navigator.openTextAlert(this, message);
        finish();
    }


    @Override
    public void showToolbarMessage(TokenServicesList tokenServicesList) {
        navigator.openTokenServices(this, tokenServicesList);
        finish();
    }

    @Override
    public void setSelectedJourney(long selectedJourney, int destinationStation) {

        // Searches in list order for the first journey that departs strictly after selectedJourney
        // (epoch milliseconds), is not full and has destinationStation as its destination code.
        // Example: with 09:30, 10:15 (full) and 10:45 (matching) after a 10:00 selection, 10:45 is
        // marked compact, and the "more times" text is shown and wired to
        // onCovadongaMoreTimesClick. Null entries are skipped.
        boolean found = false;
        for (Journey journey : journeyItems) {
            JourneyViewModel journeyViewModel = (JourneyViewModel) journey;
            if (journeyViewModel != null && journeyViewModel.getJourney().getDepartureTime().getTime() > selectedJourney && !journeyViewModel.getJourney().isFull()) {
                if (destinationStation == journeyViewModel.getJourney().getDestinationCode()) {
                    journeyViewModel.setCompact(true);
                    textCovadongaMoreTimes.setVisibility(View.VISIBLE);
                    textCovadongaMoreTimes.setOnClickListener(this::onCovadongaMoreTimesClick);
                    found = true;
                    break;
                }
            }
        }
        // Without a matching journey every journey is expanded
        if (!found) {
            expandAllJourneys();
        }
        // clearFilters runs whether or not a match was found, so the list and tabs are refreshed
        // either way.
        clearFilters();

    }

    /**
     * Hides the "more times" text, sets every journey compact through expandAllJourneys, and
     * redraws the list.
     */
    private void onCovadongaMoreTimesClick(View v) {
        expandAllJourneys();
        refreshAdapter();
    }

    private void onAccountClick(View v) {
        navigator.openUserMenu(this);
    }

    @Override
    public void showDialog(String code) {
        logEvent("interaction", analytics.buildInteractionBundle("Funnel", code, "Paso 1"));
    }

    @Override
    public void showRetry() {
        // The screen that opened this one gets result code 5555. When this screen itself receives
        // 5555 for request 2002, onActivityResult calls setOutboundType.
        setResult(5555);
        finish();
    }

    @Override
    public void onVoucherAction(boolean isBookable, String date0) {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Sticky verde bono", "Undefined", "Button"));
        // Logs the voucher sticky tap, then lets the presenter open web checkout with the same
        // bookable flag and date string.
        getPresenter().openWebCheckout(isBookable, date0);
    }

    @Override
    public void openBookingDetail(BookingTrackingModel analytic, String departureName, Bundle bundle) {
        logEvent("purchase_route_process", analytics.buildFunnelBundle(departureName, analytic));
        logScreenEvent(TrackingEvent.ADD_TO_CART, bundle);
    }

    @Override
    public void showBookingConfirmation(BookingModel bookingModel, String seatNumber) {
        analytics.logEvent("interaction", (analytics.buildCustomInteractionBundle("Busqueda editable", "Editar busqueda", "journey_father", seatNumber)));
        // The dialog is shown before the booking is bound, so binding fills an already visible
        // dialog.
        editableSearchDialog.show();
        editableSearchDialog.bindBooking(bookingModel);
    }

    @Override
    public void showError(JobError jobError) {
        // Only the primary and secondary buttons close the screen, and the primary one also hides
        // loading first. Cancel, dismiss and neutral leave the screen open.
        handleNotification(jobError, new DialogListener() {
            @Override
            public void onPrimaryClick() {
                JourneyActivity.this.hideLoading();
                JourneyActivity.this.finish();
            }

            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onSecondaryClick() {
                JourneyActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void showMoreInfo() {
        navigator.openMoreInfo(this);
    }

    /**
     * Moves the carousel one step forward. If the current day is checked, the current toggle is
     * disabled and the next day is selected; otherwise the previous toggle is disabled and the
     * current day is selected. The click handler is called directly and sees its toggle checked,
     * so it reloads as if it had been tapped.
     */
    private void onDayChangeConfirm(View v) {
        if (toggleCurrentDay.isChecked()) {
            toggleCurrentDay.setEnabled(false);
            toggleNextDay.setChecked(true);
            onClickNextDay();
        } else {
            togglePreviousDay.setEnabled(false);
            toggleCurrentDay.setChecked(true);
            onClickCurrentDay();
        }

        dialog.hide();
    }

    @Override
    public void showNauticInfo() {
        navigator.openNauticInfo(this);
    }

    @Override
    public void hideNauticInfo() {
        nauticInformationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlerts(List<Journey> journeys) {
        // Stores the list for the later clearFilters and list helpers, then lets the presenter
        // check the time limit and bonus visibility for the same journeys.
        this.journeyItems = journeys;
        getPresenter().openTimeLimit();
        getPresenter().updateBonusVisible(journeys);
    }

    @Override
    public void setProgressVisible(boolean show) {
        // Toggles are re-enabled in both branches, which undoes the disabling done by a day click.
        setDayTogglesEnabled(true);
        if (show) {

            // show=true asks whether to change day in a non-dismissible dialog whose accept button
            // runs onDayChangeConfirm; show=false instead swaps the list for the empty layout.
            dialog.setBodyText(getString(R.string.challenge_week_one_btn));
            dialog.getAcceptButton().setOnClickListener(this::onDayChangeConfirm);
            dialog.setDismissible(false);
            dialog.show();

        } else {
            loader.dismiss();
            viewEmptyLayout.setVisibility(View.VISIBLE);
            viewListJourneys.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        navigator.openPassengers(this);
    }

    @OnClick(R.id.fab_filters)
    public void onClickFilters() {
        // The presenter decides what to show, and it can call back into showFilteredJourneys.
        getPresenter().showJourneyList();
        logEvent("interaction", analytics.buildLinkInteractionBundle("Mostrar filtros", "Undefined", "Button"));
    }

    @Override
    public void showFilters() {
        // Marks that the next clearFilters comes from the filter path, so it does not track.
        skipReload = true;
    }

    @Override
    public void showFilteredJourneys(List<JourneyModel> activeChangeName, List<Filter<JourneyModel>> filter, int colorRes) {
        // Both lists are copied into ArrayLists before navigation. A null filter list becomes
        // empty, while the journey list must not be null because the ArrayList copy constructor
        // would throw.
        ArrayList<JourneyModel> list = new ArrayList<>(activeChangeName);
        ArrayList<Filter<JourneyModel>> filters = filter == null ? new ArrayList<>() : new ArrayList<>(filter);
        navigator.openFilters(this, filters, list, colorRes);
    }


    @Override
    public void selectTab(int number) {

        // Tab 1 sorts by price and tab 2 by duration; any other number sorts by departure time.
        // The first call of any kind sorts silently, with no interaction event.
        if (number == 1) {
            getPresenter().sortByCheaper();
            if (!firstSort) {
                logEvent("interaction", analytics.buildLinkInteractionBundle("Ordenar por mas barato", "Undefined", "Button"));

            }
        } else if (number == 2) {
            getPresenter().sortByFaster();
            if (!firstSort) {
                logEvent("interaction", analytics.buildLinkInteractionBundle("Ordenar por mas rapido", "Undefined", "Button"));

            }
        } else {
            getPresenter().sortByOutboundTime();
            if (!firstSort) {
                logEvent("interaction", analytics.buildLinkInteractionBundle("Ordenar por hora salida", "Undefined", "Button"));

            }
        }
        // Equivalent to !firstSort before it is cleared, so only user-driven sorts defer tracking.
        pendingRefresh = firstSort ? false : true;
        firstSort = false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The codes 1001 and 2002/5555 pair with openEditPasses in showSearchResult and setResult
        // in showRetry. Codes 1001, 1221 and 2002 with any other result go to
        // handlerJourneyResult. Codes 1 to 4 are consumed here whatever the result. A single
        // passenger's form (openPassenger) hands the filled passenger back under code 5.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            navigator.openHome(this, false, false, false);
            // Returning here skips handlerJourneyResult after going home.
            return;
        } else if (requestCode == 3) {
            // Codes 3 and 4 carry an origin or destination station for the editable search dialog,
            // which is applied only on RESULT_OK with the matching extra.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("key_origin_booking_selected")) {
                applyOriginStation(data);
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("key_destination_booking_selected")) {
                applyDestinationStation(data);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("key_calendar_booking_date_selected")) {
                applyCalendarDate(data);
            }
        } else if (requestCode == 2) {
            // For the return-date picker, a missing date with the open-return extra present (with
            // any result) switches the dialog to open return.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("key_calendar_booking_date_selected")) {
                applyReturnDate(data);
            } else if(data != null && data.hasExtra("key_calendar_booking_open_return")){
                    closeSearchDialog();
            }
            return;
        } else if (requestCode == 1221 && resultCode == RESULT_OK) {
            getPresenter().loadUser();
        } else if (requestCode == 2002 && resultCode == 5555) {
            getPresenter().setOutboundType();
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Requires data to be non-null and to carry a PassengerModel under this key. A code 5
            // with any other result falls through to handlerJourneyResult.
            getPresenter().savePassenger((PassengerModel) data.getSerializableExtra("key_bundle_passenger"));
        } else {
            handlerJourneyResult.handleResult(new ActivityResult(resultCode, requestCode, data));
        }

    }

    @OnClick(R.id.toggle_previous_day)
    void onClickPreviousDay() {

        // A ToggleButton flips its checked state before its click handler runs, so an unchecked
        // toggle here was already selected and is checked again, which keeps exactly one day
        // selected. A new selection disables all toggles until setProgressVisible or
        // updateTabsVisibility enables them again.
        if (togglePreviousDay.isChecked()) {
            setDayTogglesEnabled(false);
            toggleCurrentDay.setChecked(false);
            toggleNextDay.setChecked(false);

            // Each toggle triggers a different presenter call: previous day calls showFilters,
            // current day calls showSearch, and next day calls showResults.
            getPresenter().showFilters();
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Carousel fecha", "Selector fecha", togglePreviousDay.getText().toString()));
        } else togglePreviousDay.setChecked(true);
    }

    @OnClick(R.id.toggle_current_day)
    void onClickCurrentDay() {
        if (toggleCurrentDay.isChecked()) {
            setDayTogglesEnabled(false);
            togglePreviousDay.setChecked(false);
            toggleNextDay.setChecked(false);
            getPresenter().showSearch();
        } else toggleCurrentDay.setChecked(true);
    }

    @OnClick(R.id.toggle_next_day)
    void onClickNextDay() {
        if (toggleNextDay.isChecked()) {
            setDayTogglesEnabled(false);
            toggleCurrentDay.setChecked(false);
            togglePreviousDay.setChecked(false);
            getPresenter().showResults();
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Carousel fecha", "Selector fecha", toggleNextDay.getText().toString()));
        } else {
            toggleNextDay.setChecked(true);
        }
    }

    @Override
    public void selectFare(JourneyModel item, FarePackageModel fare, int position) {
        getPresenter().selectPackage(item, fare, position);
    }

    @Override
    public void showFarePackage(JourneyModel item, FarePackageModel fare, int position, List<PassengerModel> passengers) {
        // The sheet gets a passenger label from buildPassengersLabel, and the tariff-info event is
        // logged only when the fare has a package name.
        moreInfoBottomSheet.bind(item, fare, position, buildPassengersLabel(passengers));
        moreInfoBottomSheet.show();
        if (fare != null && fare.getPackageName() != null) {
            logEvent("interaction", analytics.buildInteractionBundle("Funnel", "Click informacion tarifas", fare.getPackageName()));
        }

    }

    @Override
    public void showRoute(String route) {
        logEvent("interaction", analytics.buildInteractionBundle("Funnel", "Selección horarios", route));
    }



    @Override
    public void refreshList() {
        getPresenter().onRefresh();
    }

    private void initToolbar() {
        toolbar.setListener(this);
        // A tap on the toolbar title goes through loadNextPage to the presenter's
        // showJourneyDetail.
        toolbar.setOnTitleClickListener(this::loadNextPage);
        setupToolbar(toolbar);
    }

    private void setupRecyclerView() {
        recyclerJourney.setHasFixedSize(true);
        recyclerJourney.setLayoutManager(new LinearLayoutManager(this));
        recyclerJourney.setAdapter(baseAdapter);
        recyclerJourney.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Distance is summed only while scrolling in the direction that would flip the
                // flag, and the check runs before adding dy. Example: while visible, dy values of
                // 40, 40 and 40 sum to 120, and the next event resets the sum to 0 and sets
                // bottomBarVisible to false. Upward scrolling past -100 then sets it back to true.
                if (bottomBarVisible && scrollOffset > 100) {
                    scrollOffset = 0;
                    bottomBarVisible = false;
                } else if (!bottomBarVisible && scrollOffset < -100) {
                    scrollOffset = 0;
                    bottomBarVisible = true;
                }
                if (bottomBarVisible && dy > 0 || (!bottomBarVisible && dy < 0)) {
                    scrollOffset += dy;
                }
            }
        });
        // The loading overlay is attached as soon as the list exists, so the screen starts in a
        // loading state until a dismiss call.
        showLoadingOverlay();
    }

    private void initViews() {
        // setupViews runs last, so the subclass sees the bottom bar, toolbar, list, loader and
        // bonus text already set up.
        setupFixedBottom();
        initToolbar();
        setupRecyclerView();
        setupBonusAlertText();
        setupViews();
    }

    private void updateTabsVisibility() {
        // Tabs are hidden for an empty list and when the presenter reports a bus destination or a
        // nautic route; otherwise they are shown and the day toggles are enabled.
        if (journeyItems.isEmpty()
                || getPresenter().isBusDestination()
                || getPresenter().isBusNautic()) {
            linearJourneyTabs.setVisibility(View.GONE);
        } else {
            if (linearJourneyTabs != null) {
                linearJourneyTabs.setVisibility(View.VISIBLE);
                setDayTogglesEnabled(true);
            }
        }
    }

    private void updateBonusAlertVisibility() {
        // The alert is shown if any journey has a bonus promotion. Otherwise it is hidden and
        // every journey is marked done.
        boolean anyBonus = false;
        for (Journey journey : journeyItems) {
            JourneyViewModel journeyVM = (JourneyViewModel) journey;
            if (journeyVM != null && journeyVM.hasBonmPromotion()) {
                anyBonus = true;
                break;
            }
        }
        if (anyBonus && viewBonusAlert != null) {
            viewBonusAlert.setVisibility(View.VISIBLE);
        } else {
            hideBonusAlertAndClearBonuses();
        }
    }

    private void refreshAdapter() {
        if (recyclerJourney != null) {
            VisitableAdapter adapter = (VisitableAdapter) recyclerJourney.getAdapter();
            if (adapter != null) {
                // The adapter receives a new ArrayList rather than journeyItems itself, and the
                // bonus container is made visible on every refresh.
                adapter.setItems(new ArrayList<>(journeyItems));
                viewBonus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs when the bonus alert link is tapped: it clears bonus state on every journey and redraws
     * the list.
     */
    private void resetBonusAndRefresh() {
        hideBonusAlertAndClearBonuses();

        refreshAdapter();
    }


    public void loadNextPage() {

        getPresenter().showJourneyDetail();
    }

    @Override
    public void setBonusVisible(boolean existsBonusInGroup) {
        // The "more times" link is shown only when the group has a bonus. Tapping it logs the link
        // text, clears the preferred flag on every journey, hides the link and redraws.
        if (existsBonusInGroup) {
            textInternationalDirectMoreTimes.setVisibility(View.VISIBLE);
            textInternationalDirectMoreTimes.setOnClickListener(this::onMoreTimesClick);
        } else {
            if (textInternationalDirectMoreTimes != null) {
                textInternationalDirectMoreTimes.setVisibility(View.GONE);
            }
        }
    }

    private void onMoreTimesClick(View v) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Seleccion horario", "CTA ver mas horarios", textInternationalDirectMoreTimes.getText().toString()));
        collapseJourneys();
        refreshAdapter();
    }

    private void collapseJourneys() {
        if (textInternationalDirectMoreTimes != null) {
            textInternationalDirectMoreTimes.setVisibility(View.GONE);
        }
        for (Journey journey : journeyItems) {
            JourneyViewModel journeyVM = (JourneyViewModel) journey;
            if (journeyVM != null) {
                journeyVM.setPreferred(false);
            }
        }
    }

    private void expandAllJourneys() {
        if (textCovadongaMoreTimes != null) {
            textCovadongaMoreTimes.setVisibility(View.GONE);
        }
        for (Journey journey : journeyItems) {
            JourneyViewModel journeyVM = (JourneyViewModel) journey;
            if (journeyVM != null) {
                journeyVM.setCompact(true);
            }
        }
    }

    @Override
    public void hideBonusAlert() {
        viewEmptyLayout.setVisibility(View.GONE);
        showLoadingOverlay();
    }

    @Override
    public void setPosition(int position) {
        // Only position 0 scrolls, smoothly back to the top of the bonus list.
        if (viewBonusJourneysList != null && position == 0) {
            viewBonusJourneysList.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showBonus(BonusModel bonus) {

        // Replaces any previous bonus view with one view: a voucher type equal to the string "10"
        // gets a BonusCardView, and any other value, including null, gets a DigitalBonusView.
        if (viewBonus != null) {
            viewBonus.removeAllViews();

            if (bonus.getDigitalVoucherType() != null && bonus.getDigitalVoucherType().equals("10")) {
                viewBonus.addView(new BonusCardView(JourneyActivity.this, this, bonus));
            } else {
                viewBonus.addView(new DigitalBonusView(JourneyActivity.this, this, bonus));
            }
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Despite the names, restoreState and saveState only log screen events with the given
        // bundle.
        logScreenEvent(TrackingEvent.SELECT_ITEM, bundle);
    }

    @Override
    public void saveState(Bundle bundle) {
        logScreenEvent(TrackingEvent.VIEW_ITEM_LIST, bundle);
        logScreenEvent(TrackingEvent.ADD_TO_CART, bundle);
    }

    @Override
    public void showMessage(Footer footer) {
        // The message dialog's confirm action asks the presenter to reload the journeys for the
        // current day, passing true.
        super.handleNotification(footer, new DialogController(this) {
            @Override
            public void onConfirm() {
                JourneyActivity.this.getPresenter().loadJourneysForDay(true);
            }
        }.getListener());
    }

    @Override
    public void showSnackbar(String message) {
        // Reuses the one-button dialog as a dismissible error message with the error title.
        dialog.setTitleText(getString(R.string.error_title));
        dialog.setBodyText(message);
        dialog.setDismissible(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the presenter is configured. Its inputs come from intent extras:
        // ticket index (default 0), direction and itinerary list (null when absent), and the
        // navigated-from-booking flag (default false).
        initViews();

        getPresenter().setSelectedIndex(getSelectedTicketIndex());
        getPresenter().updateModel(this);
        getPresenter().setDirection(getBookingDirection());
        getPresenter().setTariffs(getTicketViewModels());
        getPresenter().setSearchEnabled(isNavigatedFromBooking());
    }

    private String getBookingDirection() {
        return getIntent().hasExtra("key_calendar_booking_direction") ? getIntent().getExtras().getString("key_calendar_booking_direction") : null;
    }

    private Boolean isNavigatedFromBooking() {
        return getIntent().getBooleanExtra("navigate_from_booking", false);

    }

    private int getSelectedTicketIndex() {
        return getIntent().getIntExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, 0);
    }

    private List<ItineraryItem> getTicketViewModels() {
        return getIntent().hasExtra("key_calendar_booking_ticketviewmodel") ? (List<ItineraryItem>) getIntent().getSerializableExtra("key_calendar_booking_ticketviewmodel") : null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the user and the journeys are reloaded after
        // other screens close.
        getPresenter().loadUser();
        getPresenter().onResumeLoad();

    }

    private void setDayTogglesEnabled(boolean enabled) {
        toggleCurrentDay.setEnabled(enabled);
        togglePreviousDay.setEnabled(enabled);
        toggleNextDay.setEnabled(enabled);
    }

    private String buildPassengersLabel(List<PassengerModel> passengers) {
        // Returns an empty label for null or no passengers and "1 " plus the type label for one
        // passenger. Larger groups use the plural string: 3 passengers format
        // filters_passenger_selected with 3.
        if (passengers == null || passengers.isEmpty()) {
            return "";
        } else if (passengers.size() == 1) {
            return "1 " + passengers.get(0).getTypePassengerModel().getLabel();
        }
        return getString(R.string.filters_passenger_selected, passengers.size());
    }

    @Override
    public void showUserPassenger(UserModel modelUser, String textUser) {
        // The level row is hidden when the level, its color or the text is missing. A level other
        // than CLASSIC, GOLD or SILVER also hides it, after its color and text have already been
        // set.
        if (modelUser.getJalravikLevel() == null || modelUser.getJalravikLevelColor() == null || textUser == null || textUser.isEmpty()) {
            viewUserLevel.setVisibility(View.GONE);
        } else {
            viewUserLevel.setVisibility(View.VISIBLE);
            viewUserLevel.setBackgroundColor(parseLevelColor(modelUser.getJalravikLevelColor()));
            textUserLevel.setText(textUser);
            switch (modelUser.getJalravikLevel()) {
                case CLASSIC:
                    imageUserLevel.setImageResource(R.drawable.ic_classic_level);
                    break;
                case GOLD:
                    imageUserLevel.setImageResource(R.drawable.ic_gold_level);
                    break;
                case SILVER:
                    imageUserLevel.setImageResource(R.drawable.ic_silver_level);
                    break;
                default:
                    viewUserLevel.setVisibility(View.GONE);
            }
        }
    }

    protected abstract void setupViews();

    @Override
    protected abstract JourneyPresenter getPresenter();


    // Adds a fixed alpha to the level color; falls back to a default color on invalid input
    private int parseLevelColor(String textColor) {
        try {
            StringBuilder color = new StringBuilder(textColor);
            // Inserting at index 1 puts the characters right after the leading '#': "#1A2B3C"
            // becomes "#591A2B3C", which parseColor reads as AARRGGBB. A null or malformed input,
            // such as "#ABC" becoming "#59ABC", throws and falls back to sky blue.
            color.insert(1, "59");
            return Color.parseColor(color.toString());
        } catch (Exception e) {
            return getColor(R.color.sky_blue);
        }
    }

    private void closeSearchDialog(){
        // Applies an open-return choice from the calendar result to the editable search dialog, if
        // it exists.
        if(editableSearchDialog!=null){
            editableSearchDialog.onOpenReturnSelected();
        }

    }

    public void applyOriginStation(Intent data) {
        // The caller has already checked the extra, so the extras bundle exists. The station
        // reaches the dialog only when both it and the dialog are non-null.
        StationModel placeOrigin = (StationModel) Objects.requireNonNull(data.getExtras()).get("key_origin_booking_selected");
        if(placeOrigin != null && editableSearchDialog != null){
            editableSearchDialog.onOriginStationSelected(placeOrigin);
        }
    }

    public void applyDestinationStation(Intent data) {
        StationModel placeDestination = (StationModel) Objects.requireNonNull(data.getExtras()).get("key_destination_booking_selected");
        if (placeDestination != null && editableSearchDialog != null) {
            editableSearchDialog.onDestinationStationSelected(placeDestination);
        }
    }

    private void applyCalendarDate(Intent data) {
        // The same extra key carries the picked date for both calendars; the request code decides
        // whether it becomes the outbound or the return date.
        Date dateSelected = (Date) Objects.requireNonNull(data.getExtras()).get("key_calendar_booking_date_selected");
        if(dateSelected != null && editableSearchDialog != null){
            editableSearchDialog.onOutboundDateSelected(dateSelected);
        }
    }

    public void applyReturnDate(Intent data){
        Date dateSelected = (Date) Objects.requireNonNull(data.getExtras()).get("key_calendar_booking_date_selected");
        if (dateSelected != null && editableSearchDialog != null) {
            editableSearchDialog.onReturnDateSelected(dateSelected);
        }
    }

    private void setupBonusAlertText() {

        String linkText = getString(R.string.web_link);
        // The message is the bonus text, then ". ", then the link text. SpannableListBuilder makes
        // only the link text clickable in the action color, and LinkMovementMethod is needed for
        // those spans to receive taps.
        String alertMessage = getString(R.string.click_here_items_bonus) +". "+ linkText;
        textBonusAlert.setText(alertMessage);
        textBonusAlert.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableListBuilder spannableWrap = new SpannableListBuilder(this);
        CharSequence text = textBonusAlert.getText();

        SpannableString spanstr = spannableWrap.buildSpannableListStringClickable(text.toString(), new String[]{
                linkText
        }, R.color.text_action, (position) -> this.onBonusLinkClick(position));
        textBonusAlert.setText(spanstr, TextView.BufferType.SPANNABLE);

    }

    private void onBonusLinkClick(int position) {
        resetBonusAndRefresh();
    }

    private void setupFixedBottom() {
        // Inflates the date bottom bar into viewFixedBottom and sets the filters FAB margins to
        // 24dp on the left and 70dp at the bottom. The bar stays hidden until showEmptyState or
        // showEmptyView makes it visible.
        inflateLayout(R.layout.bottom_bar_date, viewFixedBottom, true);
        ((ViewGroup.MarginLayoutParams) fabFilters.getLayoutParams())
                .setMargins(DimensionUtils.dpToPx(24),
                        0,
                        0,
                        DimensionUtils.dpToPx(70)
                );

        viewFixedBottom.setVisibility(View.GONE);
    }


    private void onLaterClick(View v) {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Sticky verde - mas tarde", "Undefined", "Button"));

        confirmationDialog.hide();
    }

    private void onHomeClick(View v) {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Sticky verde - Inicio / Registro", "Undefined", "Button"));

        // Login opens before the dialog is hidden.
        navigator.openLogin(this);
        confirmationDialog.hide();
    }

    private void hideBonusAlertAndClearBonuses() {
        if (viewBonusAlert != null) {
            viewBonusAlert.setVisibility(View.GONE);
        }
        for (Journey journey : journeyItems) {
            JourneyViewModel journeyVM = (JourneyViewModel) journey;
            if (journeyVM != null) {
                // Each non-null journey is marked done; hideBonusAlertAndClearBonuses is reached
                // from updateBonusAlertVisibility when no bonus exists and from the alert link.
                journeyVM.markDone();
            }
        }
    }

    private void showLoadingOverlay() {
        // Each call creates a new loader on the list and replaces the field without dismissing the
        // previous one, so only the latest loader is reachable by the dismiss calls.
        loader = LoaderBuilder.attach(recyclerJourney)
                .adapter(baseAdapter)
                .layout(R.layout.loader2)
                .duration(1500)
                .offset(0)
                .color(R.color.sky_blue)
                .show();
    }

    @Override
    public void resetState() {
        loader.dismiss();
    }

    @Override
    public void showBookingLoading() {
        showLoadingOverlay();
    }

    @Override
    public void hideLoadingView() {
        // Reverses setProgressVisible(false): the loader is dismissed, the empty layout is hidden
        // and the list is shown.
        loader.dismiss();
        if (viewEmptyLayout != null) {
            viewEmptyLayout.setVisibility(View.GONE);
        }
        if (viewListJourneys != null) {
            viewListJourneys.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectFareModel(JourneyModel item, FareModel fare, int position) {
        // Two fare paths reach the presenter: a single fare goes to selectFare here, while a fare
        // package goes through selectFare above to selectPackage.
        getPresenter().selectFare(item, fare, position);
    }

    @Override
    public void showPassenger(PassengerModel passenger){
        // The passenger form answers under request code 5, which onActivityResult passes to
        // savePassenger.
        navigator.openPassenger(this, passenger);
    }


}
