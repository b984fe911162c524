package com.daltetra.alsa.app.presentation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.inbox.presentation.InboxActivity;
import com.daltetra.alsa.modules.login.presentation.BondsLoginFormActivity;
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.maintenance.presentation.MaintenanceActivity;
import com.daltetra.alsa.modules.onboarding.presentation.OnboardingActivity;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity;
import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;
import com.daltetra.alsa.modules.update.presentation.UpdateNewsActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import com.daltetra.alsa.modules.wifi.presentation.WifiActivity;

import app.booking.model.TicketVoucherModel;
import app.client.MaintenanceConfig;

/**
 * Moves between screens. Each route builds its Intent with the target screen's own
 * createIntent/newIntent and starts it from the given context.
 */
public class Navigator {

    private static final int REQUEST_EDIT_PASSES = 8;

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

    //region Bottom navigation

    public void openInbox(Context context) {
        context.startActivity(InboxActivity.Companion.createIntent(context));
    }

    public void openTicketsDirect(Context context) {
        context.startActivity(TicketsActivity.Companion.createIntent(context));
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
