/*
 * Holds no state beyond the constant request codes, so one instance can serve any screen. Most
 * public methods get an Intent from the target screen's factory, add literal or shared extra keys
 * and launch flags, then start it plainly or for a result whose code the caller's result handler
 * compares against. Many methods only forward to another route, so changing that route changes all
 * of them. Apps outside this one start through startOutside, which adds read permission for
 * content addresses and swallows a missing handler.
 */
package com.daltetra.alsa.app.presentation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

import com.daltetra.alsa.app.presentation.transitions.TransitionType;
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.filters.presentation.FiltersActivity;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.SeatAnalyticsItem;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;
import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity;
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;
import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity;
import com.daltetra.alsa.modules.login.presentation.TicketLoginFormActivity;
import com.daltetra.alsa.modules.loginselector.presentation.standard.StandardLoginActivity;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity;
import com.daltetra.alsa.modules.stations.presentation.arrive.ArriveStationActivity;
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity;
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity;
import com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity;
import com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity;
import com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity;
import com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity;
import com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity;
import com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity;
import com.daltetra.alsa.modules.wallet.info.WalletInfoActivity;

import app.additionalservices.TokenServicesList;
import app.client.OtherBenefitsConfigModel;
import passengers.SelectorPassengerModel;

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

    /**
     * Used by openEditPassesForResult; the caller's result handler must compare against the same
     * value.
     */
    private static final int REQUEST_EDIT_PASSES = 8;
    // The home reads these codes back in its result handlers (app.booking.result).
    private static final int REQUEST_RETURN_DATE = 2;
    /**
     * Used by both outbound-calendar routes, openCalendar with dates and
     * openStartCalendarBookingModal.
     */
    private static final int REQUEST_OUTBOUND_DATE = 1;
    /**
     * Used by navigateToOriginStations and openDepartStationSelectorBothTrue.
     */
    private static final int REQUEST_ORIGIN = 3;
    /**
     * Used by openStationSearch and openArriveStationSelectorModal.
     */
    private static final int REQUEST_DESTINATION = 4;
    /**
     * The seat routes below also pass a literal 0, so their results arrive under the same code as
     * the filters'.
     */
    private static final int REQUEST_FILTERS = 0;
    /**
     * Used by openPassenger, whose form returns the edited passenger.
     */
    private static final int REQUEST_PASSENGER = 5;

    //region Booking (home)

    public void openBookingHome(Context context) {
        // The shared home route that most home aliases below end in.
        Intent intent = BookingActivity.createIntent(context);
        // With CLEAR_TOP and SINGLE_TOP, a home already in the stack has every screen above it
        // finished and receives this intent through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void openBooking(Context context) {
        // Forwards to openBookingHome, keeping its flags.
        openBookingHome(context);
    }

    /**
     * Opens the home with the pass, which the home applies to the search once its booking has
     * loaded.
     */
    public void navigateToUsePass(Activity activity, TicketVoucherModel pass) {
        Intent intent = BookingActivity.createIntent(activity);
        // The literal key must match the one the home reads, letter for letter.
        intent.putExtra("extra_pass", pass);
        // SINGLE_TOP is left out: for a home with the standard launch mode, the existing instance
        // is finished and a new one reads the pass when it is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Back from a bottom bar section leads to the home.
     */
    public void navigateBack(Activity activity) {
        // Goes through openBookingHome, so the sections above the home are cleared.
        openBookingHome(activity);
    }

    public void openBookingWithNotificationFlag(Activity activity, boolean bookingNotification) {
        Intent intent = BookingActivity.createIntent(activity);
        // No flags are added, so the home is stacked on the current task with the flag set.
        intent.putExtra("extra.BOOKING_NOTIFICATION", bookingNotification);
        activity.startActivity(intent);
    }

    /**
     * Starts the home as a new task that replaces the current one, flagged so that the home
     * reacts to the notification once it resumes.
     */
    /**
     * Back to the home after a login, a registration or a logout, which the home reads from the
     * flags: a new home in a new task, so it reads the session as it is now.
     */
    public void openBookingFromLogin(Activity activity, boolean fromLogin, boolean fromRegister, boolean fromLogout) {
        Intent intent = BookingActivity.createIntent(activity);
        intent.putExtra("extra.FROM_LOGIN", fromLogin);
        intent.putExtra("extra.FROM_REGISTER", fromRegister);
        intent.putExtra("extra.FROM_LOGOUT", fromLogout);
        // NEW_TASK with CLEAR_TASK finishes every screen of the task before the home starts, so
        // back from the home leaves the app rather than returning to the login or register
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Body only, no title; use showInfoDialog for a titled dialog.
     */
    public void showErrorDialog(Activity activity, String message) {
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.setBodyText(message);
        dialog.show();
    }

    public void openBookingClearTaskWithNotification(Activity activity, String notification) {
        // Built with the home's notification factory rather than createIntent.
        Intent intent = BookingActivity.createNotificationIntent(activity);
        intent.putExtra("notification_extra", notification);
        // Clears the task like openBookingFromLogin, so the home is the only screen left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
    //endregion

    //region Start

    public void openMaintenance(Context context, MaintenanceConfig maintenanceConfig) {
        context.startActivity(MaintenanceActivity.Companion.createIntent(context, maintenanceConfig));
    }

    public void openOnboarding(Activity activity, int requestCode) {
        // The request code comes from the caller, not from the constants above.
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
        // The chosen date comes back under REQUEST_OUTBOUND_DATE.
        activity.startActivityForResult(StartCalendarBookingActivity.createIntent(activity, tripDates, mode), REQUEST_OUTBOUND_DATE);
    }

    public void openReturnCalendar(Activity activity, TripDates tripDates, CalendarBookingMode mode, boolean tutorialShown) {
        // The chosen date comes back under REQUEST_RETURN_DATE.
        activity.startActivityForResult(EndCalendarBookingActivity.createEndIntent(activity, tripDates, mode, tutorialShown), REQUEST_RETURN_DATE);
    }

    /**
     * The destination list, filtered by the origin already chosen.
     */
    public void openStationSearch(Activity activity, StationModel origin, Boolean showLocations) {
        // The chosen station comes back under REQUEST_DESTINATION.
        activity.startActivityForResult(SelectorArriveStationActivity.createIntent(activity, origin, showLocations), REQUEST_DESTINATION);
    }

    /**
     * Takes a Context, so no result is asked for.
     */
    public void openJourneyList(Context context, ArrayList<JourneyModel> journeys) {
        context.startActivity(QuickSummaryActivity.Companion.createIntent(context, journeys));
    }

    public void openQuickBuyEditor(Context context) {
        context.startActivity(QuickBuyActivity.IntentFactory.createIntent(context));
    }

    /**
     * The journeys for the tickets being changed, in the given direction; the date chosen on the
     * calendar is the stored booking's.
     */
    public void openTicketSelection(Activity activity, List<ItineraryItem> tickets, String direction, int ticketPosition) {
        Intent intent = OutboundJourneyActivity.createIntent(activity);
        // Copying into an ArrayList gives putExtra a serializable container whatever List the
        // caller passes; the items must still serialize when the intent is sent.
        intent.putExtra("key_calendar_booking_ticketviewmodel", new ArrayList<>(tickets));
        intent.putExtra("key_calendar_booking_direction", direction);
        // The key comes from ChangeTicketActivity, so the sender and every screen reading the
        // position agree on it.
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
        activity.startActivity(intent);
    }

    /**
     * The return journeys of the open-return ticket at the given position.
     */
    public void openTickets(Activity activity, int ticketPosition) {
        Intent intent = OpenReturnJourneyActivity.createIntent(activity);
        // Same index key as openTicketSelection, so the open-return list reads the position the
        // same way.
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
        activity.startActivity(intent);
    }
    //endregion

    //region Bottom navigation

    public void openInbox(Context context) {
        context.startActivity(InboxActivity.Companion.createIntent(context));
    }

    public void openTicketsDirect(Context context) {
        // The one real tickets route; openTickets(Context), openJourneys(Context) and
        // navigateAfterChange build on the same screen.
        context.startActivity(TicketsActivity.Companion.createIntent(context));
    }

    public void openTickets(Context context) {
        // Alias of openTicketsDirect.
        openTicketsDirect(context);
    }

    public void openJourneys(Context context) {
        // Alias of openTicketsDirect.
        openTicketsDirect(context);
    }

    public void openTravelInfo(Context context, ChoiceItem item, boolean fromConfirmation) {
        // The flag is handed on unchanged to the detail screen's factory.
        context.startActivity(DetailTicketActivity.createIntent(context, item, fromConfirmation));
    }

    public void openEditPasses(Context context, EditPassesActivity.PassesFlow passesFlow) {
        context.startActivity(EditPassesActivity.Companion.createIntent(context, passesFlow));
    }

    public void openEditPassesForResult(Activity activity, EditPassesActivity.PassesFlow passesFlow) {
        // The outcome comes back under REQUEST_EDIT_PASSES.
        activity.startActivityForResult(EditPassesActivity.Companion.createIntent(activity, passesFlow), REQUEST_EDIT_PASSES);
    }

    public void openEditPassesForResultFromBase(Activity activity, EditPassesActivity.PassesFlow passesFlow) {
        // Alias of openEditPassesForResult.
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
        // True only when the caller is the home or a subclass of it, which makes the form return
        // to the home.
        activity.startActivity(JalraVikLoginFormActivity.Companion.createIntent(activity, activity instanceof BookingActivity));
    }

    public void openJalraVikRegister(Context context) {
        // The one register route behind openCreateAccount, openRegister and openLoyaltyRegister.
        context.startActivity(JalraVikRegisterActivity.Companion.newIntent(context));
    }

    public void navigateToRegisterWithSocialUser(Context context, SocialUserModel socialUserModel) {
        // Opens the same register screen with the social user's data filled in.
        context.startActivity(JalraVikRegisterActivity.Companion.newIntentWithSocialUser(context, socialUserModel));
    }

    public void openCreateAccount(Context context) {
        // Alias of openJalraVikRegister.
        openJalraVikRegister(context);
    }

    public void openRegister(Context context) {
        // Alias of openJalraVikRegister.
        openJalraVikRegister(context);
    }

    public void openLoyaltyRegister(Context context) {
        // Alias of openJalraVikRegister.
        openJalraVikRegister(context);
    }

    public void openLoyaltyRegisterWithSocialUser(Context context, SocialUserModel socialUserModel) {
        // Alias of navigateToRegisterWithSocialUser.
        navigateToRegisterWithSocialUser(context, socialUserModel);
    }

    public void openJalraVikLoginForm(Context context) {
        // False: opened from outside the home, so the form does not return to it.
        context.startActivity(JalraVikLoginFormActivity.Companion.createIntent(context, false));
    }

    public void openRecoveryPassword(Context context) {
        context.startActivity(RecoveryPasswordActivity.createIntent(context));
    }

    public void openBusPlusRegistry(Activity activity, com.daltetra.alsa.modules.user.presentation.models.UserViewModel userViewModel) {
        // Fully qualified names, since neither class is imported.
        activity.startActivity(com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity.createIntent(activity, userViewModel));
    }

    public void openUpdateRegisterClient(Context context) {
        context.startActivity(UpdateRegisterClientActivity.Companion.createIntent(context));
    }

    public void openProfile(Context context) {
        context.startActivity(UserProfileActivity.createIntent(context));
    }

    public void openAccount(Context context) {
        // Alias of openProfile, started without openProfile's flagged sibling
        // navigateToUserProfile.
        openProfile(context);
    }

    public void openAlneVik(Context context) {
        context.startActivity(AlneVikActivity.Companion.createIntent(context));
    }

    public void openObreNix(Context context) {
        context.startActivity(ObreNixActivity.createIntent(context));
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
        // The one web route that the URL variants below forward to; every key is a literal that
        // the web screen must read with the same spelling.
        Intent intent = WebInformationActivity.createIntent(context);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        // A null script is stored as a null extra, which the reader gets back as null.
        intent.putExtra("key_javascript", javascript);
        context.startActivity(intent);
    }

    public void openWebInformationWithUrl(Context context, String title, String url) {
        // Passes a null script.
        openWebInformationWithJavascript(context, title, url, null);
    }

    public void openWebView(Context context, String title, String url, String javascript) {
        // Alias with the same four arguments.
        openWebInformationWithJavascript(context, title, url, javascript);
    }

    public void openWebPage(Context context, String title, String url, String javascript) {
        // Alias with the same four arguments.
        openWebInformationWithJavascript(context, title, url, javascript);
    }

    public void openWebUrl(Context context, String url) {
        // Sends no title as well as no script.
        openWebInformationWithJavascript(context, null, url, null);
    }
    //endregion

    //region Routes of the module screens

    /**
     * The help screen is the app's contents list.
     */
    public void openHelp(Context context) {
        // Goes to openContents.
        openContents(context);
    }

    /**
     * The outbound journeys of the search saved on the home, also while the splash that a new route
     * shows (BookingActivity.resetForm) covers the home: the home hides it when it stops.
     */
    public void openQuickBuySettings(Activity activity, boolean splashVisible, boolean simpleBooking) {
        activity.startActivity(OutboundJourneyActivity.createIntent(activity));
    }

    /**
     * The map of the route between the two stations.
     */
    public void openRoute(Activity activity, String origin, String destination, String outboundDate, String returnDate, int requestCode) {
        // The result comes back under the caller's requestCode.
        activity.startActivityForResult(ItineraryActivity.createIntent(activity), requestCode);
    }

    public void goToContentDetail(Activity activity, String title, String content) {
        Intent intent = WebInformationActivity.createIntent(activity);
        intent.putExtra("key_title", title);
        // key_html in place of key_url: the same web screen gets the page's markup itself.
        intent.putExtra("key_html", content);
        activity.startActivity(intent);
    }

    public void goToLoginRegister(Activity activity) {
        activity.startActivity(StandardLoginActivity.createIntent(activity));
    }

    public void goToPaymentGateway(Activity activity, PaymentGatewayModel paymentGatewayModel) {
        Intent intent = WebPaymentActivity.createIntent(activity);
        // The gateway model travels under a literal key the payment web screen must read.
        intent.putExtra("index_payment_web", paymentGatewayModel);
        activity.startActivity(intent);
    }

    /**
     * After a new password the password-changed screen shows; from there the user logs in with it.
     */
    public void navigateAfterPasswordRecovery(Activity activity) {
        // Fully qualified, since the class is not imported.
        activity.startActivity(com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity.Launcher.createIntent(activity));
    }

    public void navigateToAccessData(Activity activity) {
        activity.startActivity(AccessDataActivity.createIntent(activity));
    }

    /**
     * The destination list for the origin chosen, which returns its choice to the caller.
     */
    public void navigateToArriveStation(Activity activity, TransitionType transitionType, StationModel origin, int requestCode) {
        Intent intent = ArriveStationActivity.createIntent(activity);
        // The origin goes under a literal key and the choice comes back under the caller's
        // requestCode.
        intent.putExtra("key_origin_booking_selected", origin);
        activity.startActivityForResult(intent, requestCode);
    }

    public void navigateToContactData(Activity activity) {
        activity.startActivity(ContactInformationActivity.createIntent(activity));
    }

    public void navigateToDeleteAccount(Activity activity) {
        activity.startActivity(DeleteAccountActivity.Companion.createIntent(activity));
    }

    public void navigateToEditPassword(Activity activity) {
        activity.startActivity(ChangePasswordActivity.createIntent(activity));
    }

    public void navigateToForgotPassword(Activity activity) {
        // Alias of openRecoveryPassword.
        openRecoveryPassword(activity);
    }

    public void navigateToLogin(Activity activity, boolean fromBooking) {
        // The flag goes straight to the login form's factory.
        activity.startActivity(JalraVikLoginFormActivity.Companion.createIntent(activity, fromBooking));
    }

    public void navigateToLoginForm(Activity activity) {
        // Same as navigateToLogin(activity) and openLogin(activity, false).
        navigateToLogin(activity, false);
    }

    /**
     * The origin list; TravelPreferencesPresenter reads the choice back under request code 3.
     */
    public void navigateToOriginStations(Activity activity) {
        // The same selector as openDepartStationSelectorBothTrue, except that its first flag is
        // false here.
        activity.startActivityForResult(SelectorDepartStationActivity.createIntent(activity, false, true), REQUEST_ORIGIN);
    }

    public void navigateToOtherBenefits(Activity activity, ArrayList<OtherBenefitsConfigModel> benefits) {
        activity.startActivity(OtherBenefitsActivity.IntentFactory.newIntent(activity, benefits));
    }

    public void navigateToOtp(Activity activity, String recoveryType, String token, String email, String phone) {
        activity.startActivity(ChangeDataOtpVerifyActivity.Companion.newIntent(activity, recoveryType, token, email, phone));
    }

    public void navigateToOwnerData(Activity activity) {
        activity.startActivity(OwnerDataActivity.createIntent(activity));
    }

    public void navigateToPersonalInformation(Activity activity) {
        activity.startActivity(PersonalInformationActivity.createIntent(activity));
    }

    public void navigateToRecharge(Activity activity) {
        openWallet(activity);
    }

    public void navigateToRecoveryError(Activity activity) {
        activity.startActivity(ErrorSetPasswordActivity.Companion.createIntent(activity));
    }

    public void navigateToResult(Activity activity, String recoveryType, String token, String phone, String userId) {
        // Everything the result screen needs travels through its own buildIntent.
        activity.startActivity(OtpRecoveryPasswordActivity.Companion.buildIntent(activity, recoveryType, token, phone, userId));
    }

    /**
     * The seat screen again with the seats already changed, for the ticket at the given position.
     * Asked with request code 0, whose result the seat screen hands back to its own caller.
     */
    public void navigateToSelectSeat(Activity activity, int ticketPosition, List<List<SeatModel>> seatsChanged,
                                     Double additionalServiceTotal, List<SelectorPassengerModel> passengers,
                                     ArrayList<SeatAnalyticsItem> analyticsItems) {
        Intent intent = SelectSeatActivity.createIntent(activity);
        // A literal key while the others are SelectSeatActivity constants, so both sides must keep
        // this spelling in step.
        intent.putExtra("KEY_TICKET_NUMBER", ticketPosition);
        // Only the outer list is copied; the inner seat lists go as given and must serialize with
        // the intent.
        intent.putExtra(SelectSeatActivity.KEY_LIST_SEATS_CHANGED, new ArrayList<>(seatsChanged));
        // A null total is stored as a null extra.
        intent.putExtra(SelectSeatActivity.KEY_ADDITIONAL_SERVICE_TOTAL, additionalServiceTotal);
        intent.putExtra(SelectSeatActivity.KEY_CHANGE_SEAT_PASSENGERS, new ArrayList<>(passengers));
        // Uses the same literal 0 as navigateToSeatSelection and REQUEST_FILTERS.
        activity.startActivityForResult(intent, 0);
    }

    public void navigateToTravelPreferences(Activity activity) {
        activity.startActivity(TravelPreferencesActivity.createIntent(activity));
    }

    public void navigateToUserData(Activity activity) {
        activity.startActivity(PersonalDataActivity.createIntent(activity));
    }

    public void navigateToUserProfile(Activity activity) {
        Intent intent = UserProfileActivity.createIntent(activity);
        // Same flags as openBookingHome: an existing profile screen is reused and the screens
        // above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * The web page opened with the user's login token sent as a header.
     */
    public void navigateToWebLogin(Activity activity, String title, String url, String webLoginJwt) {
        Intent intent = WebInformationActivity.createIntent(activity);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        // The token travels as a plain string extra.
        intent.putExtra("key_header", webLoginJwt);
        activity.startActivity(intent);
    }

    /**
     * A campaign opens on the home, which handles it as an opened notification.
     */
    public void openCampaignDetail(Activity activity, String campaignId) {
        // The campaign id takes the place of the notification text, and the task is cleared as in
        // openBookingClearTaskWithNotification.
        openBookingClearTaskWithNotification(activity, campaignId);
    }

    public void openEcoKmsHistory(Activity activity) {
        activity.startActivity(AlneVikHistoricalActivity.Companion.createIntent(activity));
    }

    public void openEmailEdit(Activity activity) {
        activity.startActivity(ChangeEmailActivity.Companion.createIntent(activity));
    }

    public void openMobileEdit(Activity activity) {
        activity.startActivity(ChangePhoneActivity.Companion.newIntent(activity));
    }

    /**
     * The purchase goes on from the passengers to the extras, and from the extras to the payment.
     */
    public void openNextStep(Activity activity) {
        // A caller that is the extras screen, or a subclass of it, goes to payment; any other
        // caller, the passengers screen included, goes to the extras.
        if (activity instanceof AdditionalServicesActivity) {
            activity.startActivity(StandardBookingPaymentActivity.newIntent(activity));
        } else {
            activity.startActivity(AdditionalServicesActivity.createIntent(activity));
        }
    }

    /**
     * The passengers of the booking, each to be filled in, before the purchase goes on.
     */
    public void openPassengers(Activity activity) {
        activity.startActivity(PassengersActivity.createIntent(activity));
    }

    /**
     * The passenger form, empty to create a passenger when none is given.
     */
    public void openPassengerForm(Activity activity, PassengerModel passengerModel) {
        Intent intent = FormPassengersActivity.newIntent(activity);
        // A null model is stored as a null extra, which gives the empty form.
        intent.putExtra("key_bundle_passenger", passengerModel);
        activity.startActivity(intent);
    }

    public void openPassengerDetail(Activity activity, PassengerModel passengerModel) {
        Intent intent = FormPassengersActivity.newIntent(activity);
        intent.putExtra("key_bundle_passenger", passengerModel);
        // The extra set here is what makes the form close on exit, unlike openPassengerForm.
        intent.putExtra("KEY_CLOSE_WHEN_EXIT", true);
        activity.startActivity(intent);
    }

    public void openPkPass(Activity activity, Uri uri) {
        // Goes through startOutside, so an app's FileProvider content address can be read by the
        // wallet app.
        startOutside(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    public void openUri(Activity activity, Uri uri) {
        // Same outside route as openPkPass.
        startOutside(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    public void openWalletInfo(Activity activity) {
        activity.startActivity(WalletInfoActivity.Companion.newIntent(activity));
    }

    public void showSuccess(Activity activity, String token) {
        activity.startActivity(RecoverySetPasswordActivity.Companion.newIntent(activity, token));
    }

    public void showInfoDialog(Activity activity, String title, String message) {
        // Forwards with no accept action.
        showInfoDialog(activity, title, message, null);
    }

    /**
     * A one-button dialog; the action, when given, runs on accept.
     */
    public void showInfoDialog(Activity activity, String title, String message, Runnable onAccept) {
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.setTitleText(title);
        dialog.setBodyText(message);
        // Without an action, the accept button only does what the dialog does by default.
        if (onAccept != null) {
            dialog.setOnAcceptListener(onAccept);
        }
        dialog.show();
    }

    /**
     * The ticket screen asks for the passenger's document before the ticket is shown.
     */
    public void openDniUpdate(Activity activity, String title, String passengerDni) {
        // The fixed code 888, not one of the constants above, is what the caller's result handler
        // must compare against.
        activity.startActivityForResult(TicketLoginFormActivity.Companion.createIntent(activity, title, passengerDni), 888);
    }

    public void openChangeTicket(Activity activity, List<ItineraryItem> tickets, int ticketPosition, int requestCode, boolean fromConfirmation) {
        Intent intent = ChangeTicketActivity.createIntent(activity);
        // The list is copied for the same reason as in openTicketSelection.
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_LIST, new ArrayList<>(tickets));
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
        // Every key is a ChangeTicketActivity constant, and the result comes back under the
        // caller's requestCode.
        intent.putExtra(ChangeTicketActivity.EXTRA_FROM_CONFIRMATION, fromConfirmation);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The return journeys of an open-return ticket; the screen reads the ticket from the stored
     * booking.
     */
    public void openReturnTicket(Activity activity, String routeKey, String serviceCode, String seatType, String ticketType, int requestCode) {
        // The detail screen passes the ticket's passenger document, locator, direction and sequential.
        activity.startActivityForResult(com.daltetra.alsa.modules.cancel.presentation.CancelActivity.createIntent(activity)
                .putExtra(com.daltetra.alsa.modules.cancel.presentation.CancelActivity.PERSONAL_ID_EXTRA, routeKey)
                .putExtra(com.daltetra.alsa.modules.cancel.presentation.CancelActivity.LOCATOR_EXTRA, serviceCode)
                .putExtra(com.daltetra.alsa.modules.cancel.presentation.CancelActivity.DIRECTION_EXTRA, seatType)
                .putExtra(com.daltetra.alsa.modules.cancel.presentation.CancelActivity.SEQUENTIAL_EXTRA, ticketType), requestCode);
    }

    public void openReturnDate(Activity activity, TripDates openReturnDate, int ticketPosition) {
        // The mode is always OPEN_RETURN here, and no result is asked for.
        activity.startActivity(OpenReturnCalendarBookingActivity.createOpenReturnIntent(activity, openReturnDate, CalendarBookingMode.OPEN_RETURN, ticketPosition));
    }

    public void navigateToExtras(Activity activity, TicketModel ticket) {
        Intent intent = AdditionalServicesChangesActivity.Companion.createIntent(activity);
        // The ticket travels under the changes screen's own key.
        intent.putExtra(AdditionalServicesChangesActivity.extraTicketKey, ticket);
        activity.startActivity(intent);
    }

    public void navigateToSeatSelection(Activity activity, int busPosition, ArrayList<SeatModel> seatsChanged,
                                        ArrayList<SelectorPassengerModel> passengers, int ticketPosition) {
        Intent intent = SelectSeatActivity.createIntent(activity);
        intent.putExtra(SelectSeatActivity.KEY_BUS_POSITION, busPosition);
        // Unlike navigateToSelectSeat, the lists are sent as given without copying, since they are
        // already ArrayLists.
        intent.putExtra(SelectSeatActivity.KEY_LIST_SEATS_CHANGED, seatsChanged);
        intent.putExtra(SelectSeatActivity.KEY_CHANGE_SEAT_PASSENGERS, passengers);
        intent.putExtra("KEY_TICKET_NUMBER", ticketPosition);
        activity.startActivityForResult(intent, 0); // the change screen goes on to the confirmation on its result (code 0)
    }

    public void navigateToCalendarBooking(Activity activity, TripDates tripDates, CalendarBookingMode mode,
                                          List<ItineraryItem> tickets, String direction, int ticketPosition) {
        // The selection of tickets, direction and position goes to the calendar's
        // createIntentWithSelection factory instead of separate extras.
        activity.startActivity(StartCalendarBookingActivity.createIntentWithSelection(activity, tripDates, mode, tickets, direction, ticketPosition));
    }

    /**
     * After a change the user sees the tickets again, the change screens taken off the stack.
     */
    public void navigateAfterChange(Activity activity) {
        Intent intent = TicketsActivity.Companion.createIntent(activity);
        // CLEAR_TOP finishes the screens above a tickets screen already in the stack; with none in
        // it, a new tickets screen is simply stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public void navigateToTimeSelection(Activity activity, int ticketPosition, String direction) {
        Intent intent = OutboundJourneyActivity.createIntent(activity);
        // The index key matches openTicketSelection, which adds the ticket list besides.
        intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
        intent.putExtra("key_calendar_booking_direction", direction);
        activity.startActivity(intent);
    }

    /**
     * The change summary for the journey chosen, with its extras.
     */
    public void navigateToJourney(Activity activity, TokenServicesList tokenServicesList) {
        Intent intent = ConfirmChangeActivity.createIntent(activity);
        // No from-extras flag is set here, unlike navigateToTokenList.
        intent.putExtra("key_bundle_token", tokenServicesList);
        activity.startActivity(intent);
    }
    //endregion

    //region Routes of the purchase, change and journey screens

    public void hideKeyboard(Activity activity) {
        // With no view focused there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && keyboard != null) {
            // Flags 0 hide the keyboard however it was opened.
            keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void navigateToHome(Activity activity) {
        // Alias of openBookingHome.
        openBookingHome(activity);
    }

    public void navigateToHome(Activity activity, boolean fromLogin, boolean fromRegister, boolean fromLogout) {
        // Alias of openBookingFromLogin.
        openBookingFromLogin(activity, fromLogin, fromRegister, fromLogout);
    }

    public void openHome(Activity activity, boolean fromLogin, boolean fromRegister, boolean fromLogout) {
        // Alias of openBookingFromLogin.
        openBookingFromLogin(activity, fromLogin, fromRegister, fromLogout);
    }

    /**
     * A page of the app's own html in the web screen.
     */
    public void navigateToHtmlInfo(Activity activity, String title, String html) {
        Intent intent = WebInformationActivity.createIntent(activity);
        intent.putExtra("key_title", title);
        intent.putExtra("key_html", html);
        activity.startActivity(intent);
    }

    public void openHtmlInfo(Activity activity, String title, String html) {
        // Alias of navigateToHtmlInfo.
        navigateToHtmlInfo(activity, title, html);
    }

    public void showHtmlDialog(Activity activity, String title, String html) {
        // The markup is turned into plain text, tags dropped, and trimmed of the blank lines block
        // elements leave, since showInfoDialog takes a plain String.
        showInfoDialog(activity, title, android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim());
    }

    public void navigateToWebView(Activity activity, String title, String url, String javascript) {
        // Alias of openWebInformationWithJavascript.
        openWebInformationWithJavascript(activity, title, url, javascript);
    }

    /**
     * Without a valid token the change cannot go on: back to the tickets.
     */
    public void navigateToTokenError(Activity activity) {
        // Goes through navigateAfterChange, which clears the change screens.
        navigateAfterChange(activity);
    }

    /** From the extras of a bought ticket: the change confirmation prices them as a ticket edition. */
    public void navigateToTokenList(Activity activity, TokenServicesList tokenServicesList) {
        Intent intent = ConfirmChangeActivity.createIntent(activity);
        intent.putExtra("key_bundle_token", tokenServicesList);
        // The flag set to true is the only difference from navigateToJourney.
        intent.putExtra("key_from_additional_services", true);
        activity.startActivity(intent);
    }

    public void openTokenServices(Activity activity, TokenServicesList tokenServicesList) {
        // Alias of navigateToJourney.
        navigateToJourney(activity, tokenServicesList);
    }

    /**
     * The price summary of the purchase under way, which the screen reads from the stored booking.
     */
    /**
     * Closing an open return: its extras set on the payment token, the return's price detail and payment
     * (the extras screen asks for it, as it asks openTripDetail for a purchase's payment).
     */
    public void openPriceDetail(Activity activity, TokenServicesList tokenServicesList) {
        // Goes through openCheckout, the open-return payment screen.
        openCheckout(activity);
    }

    /**
     * The extras are set on the booking's payment token: the purchase goes on to the payment.
     */
    public void openTripDetail(Activity activity, TokenServicesList tokenServicesList) {
        // Goes through openPayment, the standard payment screen.
        openPayment(activity);
    }

    public void navigateToPaymentGateway(Activity activity, PaymentGatewayModel paymentGatewayModel) {
        // Alias of goToPaymentGateway.
        goToPaymentGateway(activity, paymentGatewayModel);
    }

    public void openPaymentGateway(Activity activity, PaymentGatewayModel paymentGatewayModel) {
        // Alias of goToPaymentGateway.
        goToPaymentGateway(activity, paymentGatewayModel);
    }

    /** A seat-only change done (the ticket's new seat saved): the user sees the tickets again, as after any change. */
    public void navigateToSeatsSelected(Activity activity) {
        // Same route as navigateAfterChange.
        navigateAfterChange(activity);
    }

    public void navigateToSummary(Activity activity) {
        activity.startActivity(PaymentSummaryActivity.newIntent(activity));
    }

    public void navigateToLogin(Activity activity) {
        // Same as navigateToLogin(activity, false).
        navigateToLogin(activity, false);
    }

    /**
     * The destination list for the given origin; the caller reads the choice back.
     */
    public void openArriveStationSelectorModal(Context context, StationModel origin, boolean showLocations) {
        // Through startForResult: from an Activity the choice comes back under
        // REQUEST_DESTINATION, while from any other context the screen starts with no result.
        startForResult(context, SelectorArriveStationActivity.createIntent(context, origin, showLocations), REQUEST_DESTINATION);
    }

    public void openDepartStationSelectorBothTrue(Context context) {
        // Both selector flags are true here, unlike navigateToOriginStations.
        startForResult(context, SelectorDepartStationActivity.createIntent(context, true, true), REQUEST_ORIGIN);
    }

    public void openEndCalendarBooking(Context context, TripDates tripDates, CalendarBookingMode mode, boolean tutorialShown) {
        // The same return calendar as openReturnCalendar, reached from any context through
        // startForResult.
        startForResult(context, EndCalendarBookingActivity.createEndIntent(context, tripDates, mode, tutorialShown), REQUEST_RETURN_DATE);
    }

    public void openStartCalendarBookingModal(Context context, TripDates tripDates, CalendarBookingMode mode) {
        // The same outbound calendar as openCalendar with dates, reached from any context through
        // startForResult.
        startForResult(context, StartCalendarBookingActivity.createIntent(context, tripDates, mode), REQUEST_OUTBOUND_DATE);
    }

    public void openBookingConfirmation(Activity activity) {
        Intent intent = ConfirmationActivity.createIntent(activity);
        // CLEAR_TOP finishes the screens stacked above a confirmation already in the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public void openConfirmation(Activity activity) {
        // Alias of openBookingConfirmation.
        openBookingConfirmation(activity);
    }

    public void openPayment(Activity activity) {
        // The same payment screen that openNextStep reaches from the extras.
        activity.startActivity(StandardBookingPaymentActivity.newIntent(activity));
    }

    /** Closing an open return: its payment (the extras screen asks for it only then). */
    public void openCheckout(Activity activity) {
        activity.startActivity(CloseOpenReturnPaymentActivity.createIntent(activity));
    }

    public void openEditPassenger(Activity activity, PassengerModel passengerModel) {
        // Alias of openPassengerForm, without the close-on-exit extra.
        openPassengerForm(activity, passengerModel);
    }

    /**
     * A single passenger's own form, whose continue hands the passenger back under REQUEST_PASSENGER
     * (fillPassenger) for the results to save and go on with.
     */
    public void openPassenger(Activity activity, PassengerModel passengerModel) {
        Intent intent = FormPassengersActivity.newIntent(activity);
        intent.putExtra("key_bundle_passenger", passengerModel);
        intent.putExtra("KEY_CLOSE_WHEN_EXIT", true);
        // Same extras as openPassengerDetail, but asked for a result under REQUEST_PASSENGER.
        activity.startActivityForResult(intent, REQUEST_PASSENGER);
    }

    /**
     * The premium extra of the given code type, which answers under the extras screen's premium code.
     */
    public void openResult(Activity activity, int requestCode) {
        Intent intent = PremiumActivity.Companion.createIntent(activity);
        // The caller's value travels as the code_type extra, while the real request code is always
        // the extras screen's premium code.
        intent.putExtra("code_type", requestCode);
        activity.startActivityForResult(intent, AdditionalServicesActivity.requestCodePremium);
    }

    public void openSeatChange(Activity activity, int busPosition, List<List<SeatModel>> seats, ArrayList<?> seatChanges, int requestCode) {
        Intent intent = SelectSeatActivity.createIntent(activity);
        intent.putExtra(SelectSeatActivity.KEY_BUS_POSITION, busPosition);
        intent.putExtra(SelectSeatActivity.KEY_LIST_SEATS_CHANGED, new ArrayList<>(seats));
        // The result comes back under the caller's requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public void openSeatInfo(Activity activity) {
        // The result comes back under the extras screen's own pets code.
        activity.startActivityForResult(PetsActivity.createIntent(activity), AdditionalServicesActivity.requestCodePets);
    }

    public void openSeatSelection(Activity activity) {
        // The result comes back under the extras screen's own seat-selection code.
        activity.startActivityForResult(CydaVikActivity.createIntent(activity), AdditionalServicesActivity.requestCodeSeatSelection);
    }

    /**
     * The filters for the journeys listed; the list reads the choice back.
     */
    public void openFilters(Activity activity, ArrayList<Filter<JourneyModel>> filters, ArrayList<JourneyModel> journeys, int colorRes) {
        Intent intent = FiltersActivity.createIntent(activity);
        intent.putExtra("KEY_FILTERS", filters);
        intent.putExtra("KEY_JOURNEYS", journeys);
        // The choice comes back under REQUEST_FILTERS.
        activity.startActivityForResult(intent, REQUEST_FILTERS);
    }

    /**
     * The stops of one journey of the search: its direction ("outgoing"/"ingoing") and its id, as ItineraryActivity reads them.
     */
    public void openItinerary(Activity activity, String typeJourney, int journeyId) {
        Intent intent = ItineraryActivity.createIntent(activity);
        intent.putExtra("KEY_TYPE_JOURNEY_MODEL", typeJourney);
        // The id is put as an int, so the reader must use getIntExtra.
        intent.putExtra("KEY_JOURNEY_ID", journeyId);
        activity.startActivity(intent);
    }

    public void openMoreInfo(Activity activity) {
        // Goes to openContents.
        openContents(activity);
    }

    public void openNauticInfo(Activity activity) {
        // Goes to openContents.
        openContents(activity);
    }

    /**
     * The fare is chosen and the passengers are known (the signed-in user's own, or a closed open
     * return's): the purchase goes on to its next step.
     */
    public void openNoJourneys(Activity activity) {
        // Goes through openNextStep, whose target depends on the calling screen.
        openNextStep(activity);
    }

    /**
     * The caller closes right after, so the message outlives it as a toast.
     */
    public void openTextAlert(Activity activity, String message) {
        // The application context keeps the toast tied to no activity, so it can stay on screen
        // after the caller finishes.
        android.widget.Toast.makeText(activity.getApplicationContext(), message, android.widget.Toast.LENGTH_LONG).show();
    }

    public void openUserMenu(Activity activity) {
        // Alias of openProfile.
        openProfile(activity);
    }

    /**
     * After the outbound journey, the return journeys.
     */
    public void openOutboundReturnPrompt(Activity activity, boolean loggedIn) {
        activity.startActivity(ReturnJourneyActivity.newIntent(activity));
    }

    public void openTripDetails(Activity activity, ChoiceItem item, boolean fromConfirmation) {
        // Alias of openTravelInfo.
        openTravelInfo(activity, item, fromConfirmation);
    }

    public void openJourneys(Context context, ArrayList<JourneyModel> journeys) {
        // Alias of openJourneyList.
        openJourneyList(context, journeys);
    }

    public void openLogin(Activity activity, boolean fromBooking) {
        // Alias of navigateToLogin with the flag.
        navigateToLogin(activity, fromBooking);
    }

    /**
     * The passes to buy for the route and date searched; the caller reads the outcome back.
     */
    public void openEditPasses(Activity activity, EditPassesActivity.PassesFlow passesFlow, int originId, int destinationId,
                               long searchDate, String destinationName, int requestCode) {
        Intent intent = EditPassesActivity.Companion.createIntent(activity, passesFlow);
        // Origin and destination ids go as ints and the date as a long, under literal header keys;
        // the outcome comes back under the caller's requestCode.
        intent.putExtra("key_header_origin", originId);
        intent.putExtra("key_header_destination", destinationId);
        intent.putExtra("key_header_date", searchDate);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The device's calendar app, at today.
     */
    public void openCalendar(Activity activity) {
        // Builds the calendar provider's time address with the current milliseconds appended, for
        // example the base content address followed by /time/1700000000000, which a calendar app
        // opens at that moment.
        Uri today = android.provider.CalendarContract.CONTENT_URI.buildUpon().appendPath("time")
                .appendPath(String.valueOf(System.currentTimeMillis())).build();
        // Through startOutside, so a device without a calendar app stays on the current screen.
        startOutside(activity, new Intent(Intent.ACTION_VIEW, today));
    }

    private void startForResult(Context context, Intent intent, int requestCode) {
        // Only an Activity can receive a result; given an Application or a Service context, the
        // screen starts plainly and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
    //endregion

    //region Outside the app

    public void openUrl(Context context, String url) {
        // A web or any other address goes to whatever app handles it, through startOutside.
        startOutside(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void sendEmail(Context context, String address, String body) {
        // SENDTO with a mailto address offers only apps that handle that scheme; the address also
        // goes in EXTRA_EMAIL, as an array as that extra requires.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startOutside(context, intent);
    }

    /**
     * A device without an app for the intent leaves the user on the current screen. The app that
     * opens it may read a content address of the app's FileProvider (a wallet pass).
     */
    private void startOutside(Context context, Intent intent) {
        // Set on every outside intent, so an app receiving a content address in the data can read
        // it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Only a missing handler is caught; any other exception from startActivity still
            // reaches the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("Navigator", "No activity for " + intent);
        }
    }
    //endregion
}
