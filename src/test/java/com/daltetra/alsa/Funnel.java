package com.daltetra.alsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.journeys.presentation.views.ContentJourneyView;
import com.daltetra.alsa.modules.journeys.presentation.views.FarePackageView;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;
import com.dorravo.inputs.edit.EditLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The purchase funnel as a user walks it, from the home: each step taps what the user taps on the
 * screen the app opened and builds the screen the app opens next.
 */
public final class Funnel {

    private Funnel() {
    }

    /** The home with Madrid-Barcelona from a tracked booking link and one passenger more (two adults), searched: the next day's outbound results. */
    public static OutboundJourneyActivity results() {
        return results(2, null);
    }

    /** The same search for the given number of adults (one: the home's own passenger), with the promotional code typed in the home's promo field when one is given: today's results. */
    public static OutboundJourneyActivity searched(int adults, String promotion) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/tracked-booking"
                + "?origin=MADRID&origin_id=1001&destination=BARCELONA&destination_id=1003"));
        link.setClass(RuntimeEnvironment.getApplication(), BookingActivity.class);
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class, link).setup().get();
        TextView passengers = home.findViewById(R.id.input_passengers);
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int more = 1; more < adults; more++) {
            passengers.performClick();
            Dialog[] modal = new Dialog[1];
            assertTrue(Await.until(() -> (modal[0] = shownDialogWith(R.id.list_types_passenger)) != null));
            RecyclerView types = modal[0].findViewById(R.id.list_types_passenger);
            layout(types);
            types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.debug_passenger_btn_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            modal[0].findViewById(R.id.btn_positive).performClick();
            int count = more + 1;
            assertTrue(Await.until(() -> passengers.getText().toString().contains(String.valueOf(count))));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        if (promotion != null) {
            home.findViewById(R.id.input_promotional_code).performClick();
            Dialog[] modal = new Dialog[1];
            assertTrue(Await.until(() -> (modal[0] = shownDialogWith(R.id.edit_promotional_code)) != null));
            ((EditLayout) modal[0].findViewById(R.id.edit_promotional_code)).setText(promotion);
            modal[0].findViewById(R.id.btn_positive).performClick();
            TextView applied = home.findViewById(R.id.input_promotional_code_selected);
            assertTrue(Await.until(() -> promotion.equals(applied.getText().toString())));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        home.findViewById(R.id.button_search_expeditions).performClick();
        OutboundJourneyActivity results = next(home, OutboundJourneyActivity.class);
        // Today's search answered: its journeys, or the empty view in place of the list (the loader's placeholder rows are not journeys).
        View list = results.findViewById(R.id.viewListJourneys);
        assertTrue(texts(results), waitFor(() -> find(results.recyclerJourney, ContentJourneyView.class) != null || list.getVisibility() != View.VISIBLE));
        return results;
    }

    /** The next day's results of that search (today's departures may have left already). */
    public static OutboundJourneyActivity results(int adults, String promotion) {
        OutboundJourneyActivity results = searched(adults, promotion);
        View nextDay = results.findViewById(R.id.toggleNextDay);
        nextDay.performClick();
        // The days stay off while the app changes day, until the chosen day's journeys are listed (today's list is
        // still shown meanwhile).
        assertTrue(texts(results), waitFor(() -> nextDay.isEnabled() && find(results.recyclerJourney, ContentJourneyView.class) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return results;
    }

    /** Opens the first journey's fares and taps its first fare: the screen the app opens next, of the given class. */
    public static <T extends Activity> T chooseFare(OutboundJourneyActivity results, Class<T> nextScreen) {
        find(results.recyclerJourney.getChildAt(0), ContentJourneyView.class).performClick();
        View[] fare = new View[1];
        assertTrue(texts(results), waitFor(() -> (fare[0] = find(results.recyclerJourney, FarePackageView.class)) != null));
        View recommended = fare[0].findViewById(R.id.button_fare_recommended);
        (recommended.getVisibility() == View.VISIBLE ? recommended : fare[0].findViewById(R.id.button_fare_transparent)).performClick();
        return next(results, nextScreen);
    }

    /**
     * Taps the passenger of the given row, fills the passenger form the app opens, goes on, and is back on the
     * passengers, which show the passenger's name.
     */
    public static void fillPassenger(PassengersActivity passengers, int row, String name, String surname, String document) {
        RecyclerView list = passengers.findViewById(R.id.recyclerPassengers);
        assertTrue(texts(passengers), waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row));
        list.scrollToPosition(row);
        layout(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        fill(next(passengers, FormPassengersActivity.class), name, surname, document);
        // Back on the passengers, as Android resumes them.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(passengers);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(passengers);
        assertTrue(texts(passengers), waitFor(() -> {
            list.scrollToPosition(row);
            layout(list);
            return find(list, name + " " + surname) != null;
        }));
    }

    /** Fills the passenger form once it has loaded and goes on: the form closes. */
    public static void fill(FormPassengersActivity form, String name, String surname, String document) {
        // The user waits for the form to load the booking, the passenger's data and, last, the discounts its more
        // options offer: typed before, the passenger is not kept.
        RecyclerView discounts = form.findViewById(R.id.recyclerDiscounts);
        assertTrue(texts(form), waitFor(() -> discounts.getAdapter() != null && discounts.getAdapter().getItemCount() > 0));
        ((EditLayout) form.findViewById(R.id.inputName)).getEditText().setText(name);
        ((EditLayout) form.findViewById(R.id.inputSurname)).getEditText().setText(surname);
        ((EditLayout) form.findViewById(R.id.inputNumIdentity)).getEditText().setText(document);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View next = form.findViewById(R.id.buttonContinuar);
        assertTrue(texts(form), next.isEnabled());
        next.performClick();
        assertTrue(texts(form), waitFor(form::isFinishing));
    }

    /** Goes on from the filled passengers to the extras the app opens, once they are listed. */
    public static AdditionalServicesActivity extras(PassengersActivity passengers) {
        View next = passengers.findViewById(R.id.buttonContinuar);
        assertTrue(texts(passengers), waitFor(() -> next.isEnabled() && !loading(passengers)));
        next.performClick();
        AdditionalServicesActivity extras = next(passengers, AdditionalServicesActivity.class);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        assertTrue(texts(extras), waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        return extras;
    }

    /** Taps Continue on the extras and declines the seat offer it brings (a seat change costs extra) by its cross, as a user going on without one. */
    public static void goOn(AdditionalServicesActivity extras) {
        View next = extras.findViewById(R.id.buttonContinuar);
        assertTrue(texts(extras), waitFor(() -> next.isEnabled() && !loading(extras)));
        next.performClick();
        Dialog[] offer = new Dialog[1];
        assertTrue(texts(extras), waitFor(() -> (offer[0] = shownDialogWith(R.id.text_sub_description)) != null));
        com.daltetra.alsa.modules.userProfile.SignedInProfile.described(offer[0].getWindow().getDecorView(), "Close").performClick();
    }

    /** Goes on from the extras to the payment screen the app opens, once it lists the ways to pay. */
    public static StandardBookingPaymentActivity payment(AdditionalServicesActivity extras) {
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services); // listed once the booking is loaded
        assertTrue(texts(extras), waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        goOn(extras);
        StandardBookingPaymentActivity payment = next(extras, StandardBookingPaymentActivity.class);
        SpinnerLayout method = payment.findViewById(R.id.spinnerPaymentMethod);
        assertTrue(texts(payment), waitFor(() -> method.getAdapterLayout().getCount() > 0));
        return payment;
    }

    /** A guest's two adults (Ana and Luis) on the first journey's first fare, named, through the extras: the payment screen. */
    public static StandardBookingPaymentActivity guestPayment() {
        PassengersActivity passengers = chooseFare(results(), PassengersActivity.class);
        fillPassenger(passengers, 0, "Ana", "García", "12345678Z");
        fillPassenger(passengers, 1, "Luis", "Pérez", "87654321X");
        return payment(extras(passengers));
    }

    /** The first view of the given class under the view. */
    public static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the activity starts next, checked to be of the class given, built as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = Await.nextStarted(from);
        if (intent == null) {
            StringBuilder dialogs = new StringBuilder();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) texts(dialog.getWindow().getDecorView(), dialogs);
            }
            StringBuilder log = new StringBuilder();
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
                if (item.type >= android.util.Log.WARN) log.append(item.tag).append(": ").append(item.msg).append(item.throwable == null ? "" : " " + item.throwable).append('\n');
            }
            org.junit.Assert.fail("nothing started from " + texts(from) + " dialogs " + dialogs + " toast "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " log " + log);
        }
        assertEquals(texts(from), screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screen's loading spinner covers it: a user waits for it to go before tapping on (the job
     * behind it still writes the stored booking that the next screen reads).
     */
    public static boolean loading(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == screen
                    && find(dialog.getWindow().getDecorView(), android.widget.ProgressBar.class) != null) return true;
        }
        return false;
    }

    /**
     * The payment gateway's page as the screen's web view loads it: the page sends the client on to its result page,
     * whose address the web view then reports as loaded. The connection that followed it is handed back.
     */
    public static java.net.HttpURLConnection followGateway(Activity gateway) {
        android.webkit.WebView page = gateway.findViewById(R.id.paymentWebView);
        try {
            java.net.HttpURLConnection opened = (java.net.HttpURLConnection) new java.net.URL(shadowOf(page).getLastLoadedUrl()).openConnection();
            opened.getResponseCode();
            shadowOf(page).getWebViewClient().onPageFinished(page, opened.getURL().toString());
            return opened;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the gateway's result page shows, the gateway followed as its web view does (followGateway). */
    public static String gatewayResult(Activity gateway) {
        try (java.io.InputStream result = followGateway(gateway).getInputStream()) {
            return new String(result.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The last dialog shown that holds the view of the given id. */
    public static Dialog shownDialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) found = dialog;
        }
        return found;
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first shown text view under the view whose text contains the given words. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The words of the first shown field under the view drawn in its error colour, or null. */
    public static String drawnAsWrong(View view) {
        if (view instanceof EditText && view.isShown() && ViewCompat.getBackgroundTintList(view) != null) return ((EditText) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String wrong = drawnAsWrong(((ViewGroup) view).getChildAt(i));
            if (wrong != null) return wrong;
        }
        return null;
    }

    /** The row of the list (laid out first) that shows the given words, or null. */
    public static View row(RecyclerView list, String words) {
        layout(list);
        View view = find(list, words);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** The texts the screen shows, for failure messages. */
    public static String texts(Activity activity) {
        return activity.getClass().getSimpleName() + texts(activity.getWindow().getDecorView(), new StringBuilder());
    }

    public static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Waits as Await does, letting the simulated clock run too (list layouts and delayed posts are timed). */
    public static boolean waitFor(BooleanSupplier condition) {
        return Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
