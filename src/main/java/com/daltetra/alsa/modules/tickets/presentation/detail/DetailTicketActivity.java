/*
 * Shows the tickets of one purchase in a swipeable pager and lets the user act on the ticket on
 * screen. onCreate builds the views, hands this activity to the presenter and loads tickets for
 * the selection read from the intent. The presenter then calls back through the DetailTicketView
 * methods, with showTickets filling the pager and storing the list that the title, option sheet
 * and selector read. Sheet actions either go to the presenter or open another screen with request
 * code 777. An OK result from that screen reloads the tickets and makes the activity return
 * RESULT_OK on back.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import app.presentation.notifications.DialogListener;
import app.presentation.toolbar.MenuToolbar;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import app.ticket.model.ChoiceItem;
import app.ticket.model.ItineraryItem;
import app.format.DateFormatter;
import app.format.StringUtils;
import app.travel.dates.TripDates;
import utils.DimensionUtils;
import jobevents.JobError;
import tickets.ui.TicketPagerAdapter;
import transformer.TicketPageTransformer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;
import com.daltetra.alsa.modules.tickets.presentation.detail.options.CustomBottomSheetDialog;
import com.daltetra.alsa.modules.tickets.presentation.modals.ConditionsBottomSheet;
import com.daltetra.alsa.modules.tickets.presentation.modals.TicketExtrasDialog;

import java.util.List;

public class DetailTicketActivity extends DetailsActivity
        implements DetailTicketView,
        MenuToolbar.OnBackListener,
        CustomBottomSheetDialog.OptionSelectedListener,
        TicketsSelectorModal.TicketsSelectedListener,
        MenuToolbar.OnMenuListener {

    DetailTicketPresenter presenter;
    DateFormatter uiDate;
    @BindView(R.id.pager_tickets) ViewPager pagerTickets;
    @BindView(R.id.view_fixed_bottom) ViewGroup viewFixedBottom;
    TicketsSelectorModal ticketsSelectorModal;
    TwoButtonDialog confirmationRedButtonDialog;
    OneButtonDialog informationDialog;
    @BindView(R.id.tab_indicator) TabLayout tabIndicator;
    ConditionsBottomSheet conditionsBottomSheet;
    TicketExtrasDialog ticketExtrasDialog;
    MenuToolbar toolbar;

    /**
     * Null until the first showTickets call; showContent, the page listener, onOptionSelected and
     * showNoSelection all read it, and only onOptionSelected checks it for null.
     */
    private List<ItineraryItem> tickets;
    private ChoiceItem ticketArgs;
    /**
     * Set once a change or return flow reports RESULT_OK and never cleared; closeWithResult uses
     * it to pass that success on to the caller.
     */
    private boolean resultOk = false;
    /**
     * Toolbar title of the current ticket, kept so showDniRequired can hand it to the DNI screen.
     */
    private String title;

    /**
     * Hands the selection to the presenter before asking it to load tickets and then the user; the
     * false flag here differs from the true passed after request 888 in onActivityResult.
     */
    private void loadTicket(ChoiceItem ticketArgs) {
        this.presenter.setSelectedOption(ticketArgs);
        this.presenter.loadTickets();
        presenter.loadUser(false);
    }

    /**
     * Missing extras count as not coming from confirmation; the result picks the analytics labels
     * in showCardMatched and onResume and is passed on to the change-ticket screen.
     */
    private Boolean isFromConfirmation() {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getBoolean("fromConfirmation", false);
        }
        return false;
    }

    /**
     * The extra keys written here are the ones readTicketArgs and isFromConfirmation read back, so
     * renaming one side breaks the other.
     */
    public static Intent createIntent(Context context, ChoiceItem args, boolean fromConfirmation) {
        Intent intent = new Intent(context, DetailTicketActivity.class);
        intent.putExtra("ticketArgs", args);
        intent.putExtra("fromConfirmation", fromConfirmation);
        return intent;
    }

    /**
     * Also overwrites the ticketArgs field, so each reload refreshes what selectCurrentTicket
     * compares against; with no extras it returns null and leaves the field unchanged.
     */
    private ChoiceItem readTicketArgs(Bundle extras) {
        if (extras != null) {
            this.ticketArgs = (ChoiceItem) extras.getSerializable("ticketArgs");
            return this.ticketArgs;
        }
        return null;
    }

    private void onFixedButtonClick(View v) {
        this.presenter.onContinueClicked();
    }

    /** The toolbar menu leads to the same check as the bottom button, then to the ticket options. */
    @Override public void onMenuClicked() {
        this.presenter.onContinueClicked();
    }

    /**
     * OK in the unavailable dialog reloads the tickets from the intent before hiding the dialog,
     * so the pages are rebuilt with current data.
     */
    private void onInformationOkClick(View v) {
        this.loadTicket(this.readTicketArgs(getIntent().getExtras()));
        this.informationDialog.hide();
    }

    private void onConfirmationCloseClick(View v) {
        this.confirmationRedButtonDialog.hide();
    }

    // Moves the pager to the ticket that matches the selection passed in the intent.
    private void selectCurrentTicket(List<ItineraryItem> items) {
        // Runs only with more than one ticket and a full selection, and an item must match both id
        // and name. The loop does not stop at a match: with items [A, B, C] where B and C both
        // match, the pager ends on index 2.
        if (items.size() > 1 && ticketArgs.getSelectedOption() != null && ticketArgs.getSelectedLabel() != null) {
            for (ItineraryItem item : items) {
                if (item.getId().equals(ticketArgs.getSelectedOption()) && item.getName().equals(ticketArgs.getSelectedLabel())) {
                    pagerTickets.setCurrentItem(items.indexOf(item));
                }
            }
        }
    }

    @Override protected int getLayoutId() {
        return 2131558783;
    }

    @Override protected BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override public void showRetrySuccess() {
        this.toolbar.hideMenuButton();
    }

    /**
     * Every back press ends here through setupBackHandler; RESULT_OK is set only when resultOk is
     * true, and otherwise the activity finishes without setting a result itself.
     */
    public void closeWithResult() {

        if (this.resultOk) {
            this.setResult(Activity.RESULT_OK, new Intent());
        }

        finish();
    }

    @Override public void showConditions() {
        this.toolbar.showMenuButton(this);
    }

    /**
     * The first number given to addOption is the id onOptionSelected switches on: 4 opens the
     * detail sheet, 1 adds to the wallet, 2 changes and 3 returns the ticket.
     */
    @Override public void showCardMatched() {
        CustomBottomSheetDialog customBottomSheetDialog = new CustomBottomSheetDialog(this, this);
        customBottomSheetDialog.showTitle(2131953517);
        customBottomSheetDialog.addOption(4, 2131231378, 2131953016);
        customBottomSheetDialog.addOption(1, 2131231436, 2131951752);
        customBottomSheetDialog.addOption(2, 2131231322, 2131953514);
        customBottomSheetDialog.addOption(3, 2131231264, 2131953513);
        customBottomSheetDialog.show();
        if (isFromConfirmation()) {
            logCustomEvent("Opciones con tu billete", "Funnel", "Confirmacion de compra");
        }else{
            logCustomEvent("Opciones con tu billete", "General", "Mis viajes");
        }
    }

    @Override public void showTicketDetail(ItineraryItem ticket) {
        logCustomEvent("Condiciones billete", "Funnel", "Ver billetes");
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Ver condiciones billete", "Ver condiciones", getString(2131953016)));
        this.conditionsBottomSheet.bindTicket(ticket);
        this.conditionsBottomSheet.show();
    }

    @Override public void showDniRequired(String ticket) {
        this.navigator.openDniUpdate(this, title, ticket);
    }

    @Override public void onTicketsSelected(List<ItineraryItem> tickets) {
        this.presenter.applySelection(tickets);
    }

    @Override public void showExtrasSelector() {
        if (this.viewFixedBottom != null) {
            this.viewFixedBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads tickets.get(0), so it relies on showTickets having stored a non-empty list first;
     * onPageSelected reapplies the same title format for later pages.
     */
    @Override public void showContent() {
        this.toolbar.showBackButton(this);
        this.title = String.format(getString(2131953512), StringUtils.capitalizeFirst(this.tickets.get(0).getOrigin()));
        this.toolbar.setTitle(title);
        this.setupToolbar(this.toolbar);
    }

    @Override protected int getDetailsContentLayoutId() {
        return 2131558444;
    }

    /**
     * Ids 2 and 3 need a reservable ticket at the current pager position, or the unavailable
     * dialog opens instead. Both pass request code 777 so onActivityResult can reload, and an id
     * outside 1 to 4 does nothing.
     */
    @Override public void onOptionSelected(int id) {
        switch (id) {
            case 1:
                this.logEvent("interaction", this.analytics.buildLinkInteractionBundle("Agregar billete a Wallet", "Undefined", "Button"));
                this.presenter.onWalletAdded();
                break;
            case 2:
                if (this.tickets != null && this.tickets.get(this.pagerTickets.getCurrentItem()) != null && this.tickets.get(this.pagerTickets.getCurrentItem()).isReservable()) {
                    this.logEvent("interaction", this.analytics.buildLinkInteractionBundle("Cambiar billete", "Undefined", "Button"));
                    this.navigator.openChangeTicket(this, this.tickets, this.pagerTickets.getCurrentItem(), 777, this.isFromConfirmation());
                } else {
                    this.showReturnUnavailable();
                }
                break;
            case 3:
                if (this.tickets != null && this.tickets.get(this.pagerTickets.getCurrentItem()) != null && this.tickets.get(this.pagerTickets.getCurrentItem()).isReservable()) {
                    this.logEvent("interaction", this.analytics.buildLinkInteractionBundle("Devolver billete", "Undefined", "Button"));
                    ItineraryItem item = this.tickets.get(this.pagerTickets.getCurrentItem());
                    this.navigator.openReturnTicket(this, item.getRouteKey(), item.getServiceCode(), item.getSeatType(), item.getTicketType(), 777);
                } else {
                    this.showReturnUnavailable();
                }
                break;
            case 4:
                if (this.tickets != null && this.tickets.get(this.pagerTickets.getCurrentItem()) != null) {
                    this.showTicketDetail(this.tickets.get(this.pagerTickets.getCurrentItem()));
                }
                break;
        }
    }

    private void showReturnUnavailable() {
        this.informationDialog.setTitleText(this.getString(2131951760));
        this.informationDialog.setBodyText(this.getString(2131953582));
        this.informationDialog.getAcceptButton().setOnClickListener(this::onInformationOkClick);
        this.informationDialog.setCancelable(false);
        this.informationDialog.show();
    }

    /**
     * Closes the screen outright when there is nothing to show; it calls finish directly, so no
     * result is set even if resultOk is true.
     */
    @Override public void showEmptyState() {
        this.finish();
    }

    @Override public void showMessage(String message) {
        this.navigator.showInfoDialog(this, this.getString(2131952666), message, null);
    }

    @Override public void showCancelledTicket() {

        if (this.viewFixedBottom != null) {
            this.viewFixedBottom.setVisibility(View.GONE);
        }

    }

    @Override public void showQrCode(Uri qrCodeUrl) {
        this.navigator.openUrl(this, qrCodeUrl.toString());
    }

    @Override public void showPersistError() {

        this.confirmationRedButtonDialog.setTitleText(this.getString(2131952781));
        this.confirmationRedButtonDialog.setBodyText(this.getString(2131952798));
        this.confirmationRedButtonDialog.getAcceptButton().setText(this.getString(2131953057));
        this.confirmationRedButtonDialog.setCancelable(true);
        this.confirmationRedButtonDialog.setBodyImage(ContextCompat.getDrawable(this, 2131231420));
        this.confirmationRedButtonDialog.getAcceptButton().setOnClickListener(this::onConfirmationCloseClick);
        this.confirmationRedButtonDialog.getCancelButton().setVisibility(View.GONE);
        this.confirmationRedButtonDialog.show();
    }

    /**
     * Gives the modal the current list and registers this activity, so the chosen tickets come
     * back through onTicketsSelected to presenter.applySelection.
     */
    @Override public void showNoSelection() {
        this.ticketsSelectorModal.onTicketsConfirmed(this.tickets);
        this.ticketsSelectorModal.setSelectionListener(this);
        this.ticketsSelectorModal.show();
    }

    @Override public void showUserData(String email, String dni) {
        this.informationDialog.setTitleText(this.getString(2131953055));
        String message = this.getString(2131951853, email, dni);
        this.informationDialog.setBodyText(message);
        this.informationDialog.show();
    }

    @Override
    public void showOpenReturnDate(TripDates openReturnDate) {
        this.logEvent("interaction", this.analytics.buildLinkInteractionBundle("Cerrar vuelta", "Undefined", "Button"));
        this.navigator.openReturnDate(this, openReturnDate, this.pagerTickets.getCurrentItem());
    }

    // 777 comes back from the change and return flows, 888 asks for the user to be reloaded.
    @SuppressLint("MissingSuperCall") @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results act: 777 reloads the tickets and records success for closeWithResult,
        // 888 reloads the user with the true flag. Other codes and cancelled results are ignored,
        // and super is not called.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            this.resultOk = true;
            this.loadTicket(this.readTicketArgs(getIntent().getExtras()));
        }else if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            this.presenter.loadUser(true);
        }
    }

    /**
     * setupViews runs before loading because the fixed button and pager listener are wired there,
     * and updateModel gives the presenter this activity before it is asked to load.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
        this.presenter.updateModel(this);
        this.loadTicket(this.readTicketArgs(getIntent().getExtras()));
    }

    @Override protected void onResume() {
        super.onResume();

        if (isFromConfirmation()) {
            logCustomEvent("Ver tu billete", "Funnel", "Confirmacion de compra");
        } else {
            logCustomEvent("Ver tu billete", "General", "Mis viajes");
        }
    }

    @Override public void showError(JobError error) {
        // Both dialog buttons close the screen; the primary one hides the loader first.
        this.handleNotification(error, new DialogListener() {
            @Override
            public void onPrimaryClick() {
                hideLoader();
                finish();
            }

            @Override
            public void onSecondaryClick() {
                finish();
            }

            @Override public void onNeutralClick() {}
            @Override public void onCancel() {}
            @Override public void onDismiss() {}
        });
    }

    /**
     * A new adapter is built on every call, so a reload after a change or return rebuilds every
     * page from the new list.
     */
    @Override public void showTickets(List<ItineraryItem> items) {
        this.tickets = items;

        TicketPagerAdapter pagerAdapter = new TicketPagerAdapter(this, this.uiDate, this.tickets, this.presenter, this.analytics, this.ticketExtrasDialog);

        if (this.pagerTickets != null) {
            this.pagerTickets.removeAllViews();
            this.pagerTickets.setPageTransformer(true, new TicketPageTransformer());
            this.pagerTickets.setClipToPadding(false);
            // Unequal side padding with clipToPadding off lets part of the next page show at the
            // right edge: 10 dp on the left and 30 dp on the right.
            this.pagerTickets.setPadding(DimensionUtils.dpToPx(10.0F), 0, DimensionUtils.dpToPx(30.0F), 0);
            this.pagerTickets.setAdapter(pagerAdapter);
        }

        // The presenter hears about page 0 first. If selectCurrentTicket then moves the pager to
        // another page, onPageSelected reports that index too, so the presenter ends on the
        // selected ticket.
        this.presenter.onTicketTapped(0);
        this.selectCurrentTicket(items);
    }

    @Override public void hideLoading() {
        // Attaches the tab indicator to the pager, so it shows one tab per page of the adapter set
        // in showTickets.
        this.tabIndicator.setupWithViewPager(this.pagerTickets);
    }

    @Override public void refreshPresenter() {
        this.presenter.fetchRealTimeInfo(true);
    }

    private void setupViews() {
        this.setupFixedBottom();
        this.setupPager();
        this.setupBackHandler();
    }

    private void setupBackHandler() {
        // Registered with this activity as owner, so back presses go through closeWithResult and
        // the result flag is honoured.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DetailTicketActivity.this.closeWithResult();
            }
        });
    }

    private void setupPager() {
        this.pagerTickets.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each page change rebuilds the title from that ticket's origin, keeping title in step
            // for showDniRequired, and tells the presenter which ticket is now shown.
            @Override public void onPageSelected(int currentTicketIndex) {
                DetailTicketActivity.this.title = String.format(DetailTicketActivity.this.getString(2131953512), StringUtils.capitalizeFirst(DetailTicketActivity.this.tickets.get(currentTicketIndex).getOrigin()));
                DetailTicketActivity.this.toolbar.setTitle(DetailTicketActivity.this.title);
                DetailTicketActivity.this.presenter.onTicketTapped(currentTicketIndex);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupFixedBottom() {
        // The button layout is inflated into the bound viewFixedBottom, which must already be set;
        // its button leads to the same presenter call as the toolbar menu.
        inflateLayout(2131558881, this.viewFixedBottom, true);
        RedButton fixedButton = this.viewFixedBottom.findViewById(R.id.button_red);
        fixedButton.setText(this.getResources().getString(2131953520));
        fixedButton.setOnClickListener(v -> this.onFixedButtonClick(v));
    }
}
