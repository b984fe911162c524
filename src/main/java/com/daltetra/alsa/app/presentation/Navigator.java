package com.daltetra.alsa.app.presentation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity.CalendarBookingMode;
import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity;
import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;
import com.daltetra.alsa.modules.contents.presentation.ContentsActivity;
import com.daltetra.alsa.modules.inbox.presentation.InboxActivity;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.login.presentation.BondsLoginFormActivity;
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.maintenance.presentation.MaintenanceActivity;
import com.daltetra.alsa.modules.onboarding.presentation.OnboardingActivity;
import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity;
import com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity;
import com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity;
import com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity;
import com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;
import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.daltetra.alsa.modules.update.presentation.UpdateNewsActivity;
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import com.daltetra.alsa.modules.wallet.WalletActivity;
import com.daltetra.alsa.modules.wifi.presentation.WifiActivity;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import app.booking.model.TicketVoucherModel;
import app.client.MaintenanceConfig;
import app.ticket.model.ChoiceItem;
import app.ticket.model.ItineraryItem;
import app.travel.dates.TripDates;

/**
 * Moves between screens. Each route builds its Intent with the target screen's own
 * createIntent/newIntent and starts it from the given context.
 */
public class Navigator {

    private static final int REQUEST_EDIT_PASSES = 8;
    // The home reads these codes back in its result handlers (app.booking.result).
    private static final int REQUEST_RETURN_DATE = 1;
    private static final int REQUEST_OUTBOUND_DATE = 2;
    private static final int REQUEST_DESTINATION = 4;

    //region Booking (home)

    public void openBookingHome(Context context) {
        Intent intent = BookingActivity.createIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void openBooking(Context context) {
        openBookingHome(context);
    }

    /**
     * Opens the home with the pass, which the home applies to the search once its booking has
     * loaded.
     */
    public void navigateToUsePass(Activity activity, TicketVoucherModel pass) {
        Intent intent = BookingActivity.createIntent(activity);
        intent.putExtra("extra_pass", pass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Back from a bottom bar section leads to the home.
     */
    public void navigateBack(Activity activity) {
        openBookingHome(activity);
    }

    public void openBookingWithNotificationFlag(Activity activity, boolean bookingNotification) {
        Intent intent = BookingActivity.createIntent(activity);
        intent.putExtra("extra.BOOKING_NOTIFICATION", bookingNotification);
        activity.startActivity(intent);
    }

    /**
     * Starts the home as a new task that replaces the current one, flagged so that the home
     * reacts to the notification once it resumes.
     */
    /**
     * Back to the home after a login or a registration, which the home reads from the flags.
     */
    public void openBookingFromLogin(Activity activity, boolean fromLogin, boolean fromRegister, boolean fromLogout) {
        Intent intent = BookingActivity.createIntent(activity);
        intent.putExtra("extra.FROM_LOGIN", fromLogin);
        intent.putExtra("extra.FROM_REGISTER", fromRegister);
        intent.putExtra("extra.FROM_LOGOUT", fromLogout);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void showErrorDialog(Activity activity, String message) {
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.setBodyText(message);
        dialog.show();
    }

    public void openBookingClearTaskWithNotification(Activity activity, String notification) {
        Intent intent = BookingActivity.createNotificationIntent(activity);
        intent.putExtra("notification_extra", notification);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
    //endregion

    //region Start

    public void openMaintenance(Context context, MaintenanceConfig maintenanceConfig) {
        context.startActivity(MaintenanceActivity.Companion.createIntent(context, maintenanceConfig));
    }

    public void openOnboarding(Activity activity, int requestCode) {
        activity.startActivityForResult(OnboardingActivity.Companion.createIntent(activity), requestCode);
    }

    public void openUpdateNews(Context context) {
        context.startActivity(UpdateNewsActivity.Companion.newIntent(context));
    }

    public void openWifi(Context context) {
        context.startActivity(WifiActivity.Companion.newIntent(context));
    }
    //endregion

    //region Search from the home

    public void openCalendar(Activity activity, TripDates tripDates, CalendarBookingMode mode) {
        activity.startActivityForResult(StartCalendarBookingActivity.createIntent(activity, tripDates, mode), REQUEST_OUTBOUND_DATE);
    }

    public void openReturnCalendar(Activity activity, TripDates tripDates, CalendarBookingMode mode, boolean tutorialShown) {
        activity.startActivityForResult(EndCalendarBookingActivity.createEndIntent(activity, tripDates, mode, tutorialShown), REQUEST_RETURN_DATE);
    }

    /**
     * The destination list, filtered by the origin already chosen.
     */
    public void openStationSearch(Activity activity, StationModel origin, Boolean showLocations) {
        activity.startActivityForResult(SelectorArriveStationActivity.createIntent(activity, origin, showLocations), REQUEST_DESTINATION);
    }

    public void openJourneyList(Context context, ArrayList<JourneyModel> journeys) {
        context.startActivity(QuickSummaryActivity.Companion.createIntent(context, journeys));
    }

    public void openQuickBuyEditor(Context context) {
        context.startActivity(QuickBuyActivity.IntentFactory.createIntent(context));
    }

    /**
     * The journeys for the tickets being changed, from the date chosen on the calendar.
     */
    public void openTicketSelection(Activity activity, List<ItineraryItem> tickets, String selectedDate, int ticketPosition) {
        Intent intent = OutboundJourneyActivity.createIntent(activity);
        intent.putExtra("key_calendar_booking_ticketviewmodel", new ArrayList<>(tickets));
        intent.putExtra("key_calendar_booking_date_selected", selectedDate);
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
        activity.startActivity(intent);
    }

    /**
     * The return journeys of the open-return ticket at the given position.
     */
    public void openTickets(Activity activity, int ticketPosition) {
        Intent intent = OpenReturnJourneyActivity.createIntent(activity);
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
        activity.startActivity(intent);
    }
    //endregion

    //region Bottom navigation

    public void openInbox(Context context) {
        context.startActivity(InboxActivity.Companion.createIntent(context));
    }

    public void openTicketsDirect(Context context) {
        context.startActivity(TicketsActivity.Companion.createIntent(context));
    }

    public void openTickets(Context context) {
        openTicketsDirect(context);
    }

    public void openJourneys(Context context) {
        openTicketsDirect(context);
    }

    public void openTravelInfo(Context context, ChoiceItem item, boolean fromConfirmation) {
        context.startActivity(DetailTicketActivity.createIntent(context, item, fromConfirmation));
    }

    public void openEditPasses(Context context, EditPassesActivity.PassesFlow passesFlow) {
        context.startActivity(EditPassesActivity.Companion.createIntent(context, passesFlow));
    }

    public void openEditPassesForResult(Activity activity, EditPassesActivity.PassesFlow passesFlow) {
        activity.startActivityForResult(EditPassesActivity.Companion.createIntent(activity, passesFlow), REQUEST_EDIT_PASSES);
    }

    public void openEditPassesForResultFromBase(Activity activity, EditPassesActivity.PassesFlow passesFlow) {
        openEditPassesForResult(activity, passesFlow);
    }

    public void openBondsLoginForm(Context context) {
        context.startActivity(BondsLoginFormActivity.Companion.newIntent(context));
    }
    //endregion

    //region Account

    /**
     * The login form returns to the home when it was opened from the home.
     */
    public void openLogin(Activity activity) {
        activity.startActivity(JalraVikLoginFormActivity.Companion.createIntent(activity, activity instanceof BookingActivity));
    }

    public void openJalraVikRegister(Context context) {
        context.startActivity(JalraVikRegisterActivity.Companion.newIntent(context));
    }

    public void navigateToRegisterWithSocialUser(Context context, SocialUserModel socialUserModel) {
        context.startActivity(JalraVikRegisterActivity.Companion.newIntentWithSocialUser(context, socialUserModel));
    }

    public void openCreateAccount(Context context) {
        openJalraVikRegister(context);
    }

    public void openRegister(Context context) {
        openJalraVikRegister(context);
    }

    public void openLoyaltyRegister(Context context) {
        openJalraVikRegister(context);
    }

    public void openLoyaltyRegisterWithSocialUser(Context context, SocialUserModel socialUserModel) {
        navigateToRegisterWithSocialUser(context, socialUserModel);
    }

    public void openJalraVikLoginForm(Context context) {
        context.startActivity(JalraVikLoginFormActivity.Companion.createIntent(context, false));
    }

    public void openRecoveryPassword(Context context) {
        context.startActivity(RecoveryPasswordActivity.de(context));
    }

    public void openUpdateRegisterClient(Context context) {
        context.startActivity(UpdateRegisterClientActivity.Companion.createIntent(context));
    }

    public void openProfile(Context context) {
        context.startActivity(UserProfileActivity.createIntent(context));
    }

    public void openAccount(Context context) {
        openProfile(context);
    }

    public void openAlneVik(Context context) {
        context.startActivity(AlneVikActivity.Companion.createIntent(context));
    }

    public void openObreNix(Context context) {
        context.startActivity(ObreNixActivity.be(context));
    }

    public void openWallet(Context context) {
        context.startActivity(WalletActivity.Launcher.createIntent(context));
    }

    public void openExpiredCardInfo(Context context) {
        context.startActivity(PaymentMethodsActivity.IntentFactory.createIntent(context));
    }

    public void openContents(Context context) {
        context.startActivity(ContentsActivity.Launcher.createIntent(context));
    }
    //endregion

    //region Web pages inside the app

    /**
     * Shows the page in the app's web screen; the script, when given, runs on the loaded page.
     */
    public void openWebInformationWithJavascript(Context context, String title, String url, String javascript) {
        Intent intent = WebInformationActivity.createIntent(context);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.putExtra("key_javascript", javascript);
        context.startActivity(intent);
    }

    public void openWebInformationWithUrl(Context context, String title, String url) {
        openWebInformationWithJavascript(context, title, url, null);
    }

    public void openWebView(Context context, String title, String url, String javascript) {
        openWebInformationWithJavascript(context, title, url, javascript);
    }

    public void openWebPage(Context context, String title, String url, String javascript) {
        openWebInformationWithJavascript(context, title, url, javascript);
    }

    public void openWebUrl(Context context, String url) {
        openWebInformationWithJavascript(context, null, url, null);
    }
    //endregion

    //region Outside the app

    public void openUrl(Context context, String url) {
        startOutside(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void sendEmail(Context context, String address, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startOutside(context, intent);
    }

    /**
     * A device without an app for the intent leaves the user on the current screen.
     */
    private void startOutside(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("Navigator", "No activity for " + intent);
        }
    }
    //endregion
}
