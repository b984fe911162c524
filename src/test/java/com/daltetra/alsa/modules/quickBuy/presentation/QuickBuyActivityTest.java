package com.daltetra.alsa.modules.quickBuy.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.journeys.presentation.views.FareOldView;
import com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class QuickBuyActivityTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    private LocalBackend backend;

    /**
     * The home's quick-buy card offers the fares of today's departures still to leave (Madrid-Barcelona: 08:00 and
     * 15:30), and the other dates once they have left: the run takes a time zone where it is 06:00-06:59 now, before them.
     */
    @Before
    public void setUp() throws Exception {
        int offset = Math.floorMod(6 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
        TimeZone.setDefault(ZONE);
    }

    /** Taps the station's row in the picker once its lists show it, and hands the picker's answer back to the screen that opened it. */
    private static void pick(Activity from, Intent opened, Activity picker, String station) {
        TextView[] row = new TextView[1];
        assertTrue(texts(picker), waitFor(() -> (row[0] = Funnel.find(picker.getWindow().getDecorView(), station)) != null));
        View clickable = row[0];
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        tap(clickable);
        assertTrue(Await.until(picker::isFinishing));
        shadowOf(from).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Ana's quick-buy journey Madrid-Barcelona (one way, or with its return), chosen in the editor the profile's "Compra rápida" opens, through its station pickers, and saved. */
    private static Activity saveMadridBarcelona(boolean withReturn) {
        Activity profile = SignedInProfile.profileFromHome();
        QuickBuyActivity editor = SignedInProfile.open(profile, profile.findViewById(R.id.view_buy), QuickBuyActivity.class);
        TextView from = editor.findViewById(R.id.departStationView);
        assertEquals(editor.getString(R.string.text_hint_origin_hint), from.getHint().toString());
        tap(from);
        Intent departIntent = Await.nextStarted(editor);
        assertEquals(SelectorDepartStationActivity.class.getName(), departIntent.getComponent().getClassName());
        SelectorDepartStationActivity depart = Robolectric.buildActivity(SelectorDepartStationActivity.class, departIntent).setup().get();
        TextView[] madrid = new TextView[1];
        assertTrue(texts(depart), waitFor(() -> (madrid[0] = Funnel.find(depart.getWindow().getDecorView(), "Madrid")) != null));
        View row = madrid[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        Intent arriveIntent = Await.nextStarted(depart);
        assertNotNull(texts(depart), arriveIntent);
        SelectorArriveStationActivity arrive = Robolectric.buildActivity(SelectorArriveStationActivity.class, arriveIntent).setup().get();
        pick(depart, arriveIntent, arrive, "Barcelona");
        assertTrue(Await.until(depart::isFinishing));
        shadowOf(editor).receiveResult(departIntent, shadowOf(depart).getResultCode(), shadowOf(depart).getResultIntent());
        TextView origin = editor.findViewById(R.id.departStationView);
        assertTrue(texts(editor), Await.until(() -> "Madrid".contentEquals(origin.getText())));
        if (withReturn) tap(SignedInProfile.control(editor.getWindow().getDecorView(), editor.getString(R.string.journey_type_round)));
        View save = SignedInProfile.control(editor.getWindow().getDecorView(), editor.getString(R.string.view_save_button));
        assertTrue(texts(editor), Await.until(save::isEnabled) && SignedInProfile.reachable(save));
        tap(save);
        assertTrue(Await.until(() -> !save.isEnabled()));
        assertNotNull(Funnel.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Madrid - Barcelona has been saved"));
        return profile;
    }

    /**
     * From the profile's "Compra rápida", Ana picks Madrid and Barcelona in the station pickers, ticks Return and
     * saves them as her quick-buy journey with Save, reached by scrolling on a small phone; the editor shows it when
     * opened again, her details read, the forms opened only by their Edit details.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void savesQuickBuyJourneyAndReloadsIt() {
        Activity profile = saveMadridBarcelona(true);
        QuickBuyActivity again = SignedInProfile.open(profile, profile.findViewById(R.id.view_buy), QuickBuyActivity.class);
        View shown = again.getWindow().getDecorView();
        TextView depart = again.findViewById(R.id.departStationView);
        assertTrue(Await.until(() -> "Madrid".contentEquals(depart.getText())));
        assertTrue(texts(again), SignedInProfile.reachable(SignedInProfile.withText(shown, "Barcelona"))
                && ((CheckBox) SignedInProfile.withText(shown, again.getString(R.string.journey_type_round))).isChecked());
        assertTrue(texts(again), SignedInProfile.reachable(Funnel.find(shown, "ana@example.com"))
                && Funnel.find(shown, again.getString(R.string.form_passenger_surname)) == null);
        tap(SignedInProfile.control(shown, again.getString(R.string.quick_buy_edit_details)));
        assertTrue(texts(again), SignedInProfile.reachable(SignedInProfile.field(again.findViewById(R.id.section_one), again.getString(R.string.email))));
        // Delete, accepted, removes the journey from where the app keeps it: the home, started anew, offers no quick buy.
        tap(SignedInProfile.control(shown, again.getString(R.string.delete)));
        tap(SignedInProfile.control(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.global_AcceptUV)));
        assertTrue(texts(again), Await.until(() -> SignedInProfile.control(shown, again.getString(R.string.delete)) == null));
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        RecyclerView trips = home.findViewById(R.id.list_next_journeys);
        assertTrue(texts(home), waitFor(() -> trips.getAdapter().getItemCount() > 0));
        assertNull(texts(home), Funnel.find(home.getWindow().getDecorView(), home.getString(R.string.quick_buy_title)));
    }

    /** In the editor opened again, her contact document typed as NIF with a wrong letter (12345678A) keeps Save off; its right one (12345678Z) turns it on. */
    @Test
    public void wrongNifLetterKeepsSaveOff() {
        Activity profile = saveMadridBarcelona(false);
        QuickBuyActivity again = SignedInProfile.open(profile, profile.findViewById(R.id.view_buy), QuickBuyActivity.class);
        View shown = again.getWindow().getDecorView();
        TextView depart = again.findViewById(R.id.departStationView);
        assertTrue(Await.until(() -> "Madrid".contentEquals(depart.getText())));
        tap(SignedInProfile.control(shown, again.getString(R.string.quick_buy_edit_details)));
        EditLayout document = SignedInProfile.field(again.findViewById(R.id.section_one), again.getString(R.string.form_passenger_document_number));
        assertTrue(texts(again), "12345678Z".contentEquals(document.getText()));
        View save = SignedInProfile.control(shown, again.getString(R.string.view_save_button));
        SignedInProfile.choose(again.findViewById(R.id.countryFormDocumentTypeSpinner), "NIF");
        document.setText("12345678A");
        assertTrue(texts(again), Await.until(() -> !save.isEnabled()));
        document.setText("12345678Z");
        assertTrue(texts(again), Await.until(save::isEnabled));
    }

    /**
     * The saved journey shows in the quick-buy list of Ana's home, opened again, with its next departure (Today
     * 08:00); buying it on its Confort fare opens the quick checkout's summary, which shows the journey, its outbound
     * day, that fare at its price and how to pay, under no loading or payment dialog, none of Ana's valid details drawn
     * as wrong, and her details' edit by its words, which opens the forms in place of her summary: she corrects her
     * e-mail there, and the confirmation reads that one; on a small phone Pay is reached by scrolling; the conditions'
     * title, two links and buttons read in order, Back dark on the white dialog, and offer no promotions (the summary
     * has its box); "I agree" ticked and Accept tapped, the card gateway charges the Confort price and the purchase is
     * confirmed.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void buysTheSavedJourneyFromTheHome() throws Exception {
        saveMadridBarcelona(false);
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.list_quick_buy);
        assertTrue(texts(home), waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0 && Funnel.find(list, "Barcelona") != null));
        assertNotNull(texts(home), Funnel.find(list.getChildAt(0), "Today 08:00"));
        tap(list.getChildAt(0).findViewById(R.id.viewBtnBuy));
        View[] fare = new View[1];
        assertTrue(texts(home), waitFor(() -> (fare[0] = Funnel.find(list, "Confort")) != null));
        while (!(fare[0] instanceof FareOldView)) fare[0] = (View) fare[0].getParent();
        assertNotNull(texts(home), Funnel.find(fare[0], "49,60 €"));
        tap(fare[0].findViewById(R.id.actionfare));
        Intent opened = Await.nextStarted(home);
        assertNotNull(texts(home), opened);
        assertEquals(QuickSummaryActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<QuickSummaryActivity> controller = Robolectric.buildActivity(QuickSummaryActivity.class, opened).setup();
        QuickSummaryActivity summary = controller.get();
        // Its jobs (the journey kept for the quick buy, then the summary) have delivered once it shows the journey and how to pay.
        TextView date = summary.findViewById(R.id.text_outbound_date);
        assertTrue(texts(summary), waitFor(() -> Funnel.find(summary.findViewById(R.id.resumeContainer), "Barcelona") != null
                && date.getText().length() > 0
                && Funnel.find(summary.findViewById(R.id.paymentTypeSpinner), "Tarjeta") != null));
        View shown = summary.getWindow().getDecorView();
        assertTrue(texts(summary), Funnel.find(shown, "Confort") != null && Funnel.find(shown, "49,60 €") != null);
        assertTrue(texts(summary), SignedInProfile.reachable(SignedInProfile.control(shown, "Tarjeta")));
        // The way to pay reads dark, though its picker is disabled (taps go to the layout around it).
        assertTrue(Color.luminance(Funnel.find(summary.findViewById(R.id.paymentTypeSpinner), "Tarjeta").getCurrentTextColor()) < 0.5f);
        String processing = summary.getString(R.string.alsa_core_processing_payment);
        assertTrue(texts(summary), Await.until(() -> !Funnel.loading(summary) && !dialogShows(processing)));
        assertNull(texts(summary), Funnel.drawnAsWrong(summary.findViewById(R.id.scrollView)));
        // Her details are edited from their "Edit details"; her row, the only one, has no arrow to fold it.
        assertTrue(texts(summary), SignedInProfile.reachable(SignedInProfile.control(shown, "Edit details")));
        assertFalse(summary.findViewById(R.id.image_arrow).isShown());
        // The forms show only once "Edit details" is tapped, in place of the summary: her corrected e-mail is the one read.
        View scroll = summary.findViewById(R.id.scrollView);
        assertNull(texts(summary), Funnel.find(scroll, summary.getString(R.string.form_passenger_surname)));
        tap(SignedInProfile.control(shown, "Edit details"));
        EditLayout email = SignedInProfile.field(summary.findViewById(R.id.cardOne), summary.getString(R.string.email));
        assertTrue(texts(summary), SignedInProfile.reachable(email) && "ana@example.com".contentEquals(email.getText()));
        email.setText("ana.garcia@example.com");
        assertTrue(texts(summary), Funnel.find(scroll, "ana.garcia@example.com") != null && Funnel.find(scroll, "ana@example.com") == null);
        // Pay asks to accept the purchase conditions, a sentence linking them to their pages; accepted, the card payment opens the gateway.
        View pay = summary.findViewById(R.id.pay_button);
        assertTrue(texts(summary), waitFor(pay::isEnabled));
        assertTrue(texts(summary), SignedInProfile.reachable(pay));
        tap(pay);
        Dialog conditions = Funnel.shownDialogWith(R.id.text_view_terms);
        assertNotNull(texts(summary), conditions);
        View title = SignedInProfile.withText(conditions.getWindow().getDecorView(), summary.getString(R.string.common_accept) + " " + summary.getString(R.string.common_conditions));
        TextView back = SignedInProfile.withText(conditions.getWindow().getDecorView(), summary.getString(R.string.common_back));
        View accept = SignedInProfile.withText(conditions.getWindow().getDecorView(), summary.getString(R.string.common_accept));
        assertTrue(SignedInProfile.reachable(title) && SignedInProfile.reachable(back) && below(accept, conditions.findViewById(R.id.text_view_terms)));
        assertTrue(Color.luminance(back.getCurrentTextColor()) < 0.5f);
        assertNull(Funnel.find(conditions.getWindow().getDecorView(), summary.getString(R.string.promotions_consent)));
        Spanned terms = (Spanned) ((TextView) conditions.findViewById(R.id.text_view_terms)).getText();
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(terms.toString(), 2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(conditions.findViewById(R.id.text_view_terms));
            WebInformationActivity web = Funnel.next(summary, WebInformationActivity.class);
            WebView view = (WebView) Funnel.find(web.getWindow().getDecorView(), WebView.class);
            String loaded = shadowOf(view).getLastLoadedUrl();
            assertEquals(loaded, 200, ((HttpURLConnection) new URL(loaded).openConnection()).getResponseCode());
            shadowOf(view).getWebViewClient().onPageFinished(view, loaded);
            assertFalse(texts(web), Funnel.loading(web));
        }
        tap(SignedInProfile.withText(conditions.getWindow().getDecorView(), summary.getString(R.string.terms_promotions_agree)));
        tap(accept);
        WebPaymentActivity gateway = Funnel.next(summary, WebPaymentActivity.class);
        // The gateway's page, loaded, is not covered; paid, its result page shows what it charged.
        WebView page = gateway.findViewById(R.id.paymentWebView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(texts(gateway), Funnel.loading(gateway));
        List<String> orders = backend.pendingPayments();
        assertTrue(backend.setPaymentPaid(orders.get(orders.size() - 1)));
        String shows = Funnel.gatewayResult(gateway);
        assertTrue(shows, shows.contains("pagado: 49.60 €"));
        ConfirmationActivity done = Funnel.next(gateway, ConfirmationActivity.class);
        TextView locator = done.findViewById(R.id.label_locator);
        assertTrue(texts(done), waitFor(() -> locator.getText().length() > 0));
        assertNotNull(texts(done), Funnel.find(done.getWindow().getDecorView(), "Email: ana.garcia@example.com"));
        // Madrid-Barcelona is a trip within Spain: no conditions for international routes are offered.
        assertNull(texts(done), Funnel.find(done.getWindow().getDecorView(), done.getString(R.string.international_routes_body)));
        // The user leaves the summary: Android pauses, stops and destroys it.
        controller.pause().stop().destroy();
    }

    /** The view starts on the screen below the other's end. */
    private static boolean below(View view, View other) {
        int[] at = new int[2];
        int[] otherAt = new int[2];
        view.getLocationOnScreen(at);
        other.getLocationOnScreen(otherAt);
        return at[1] >= otherAt[1] + other.getHeight();
    }

    /** A shown dialog holds the words. */
    private static boolean dialogShows(String words) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Funnel.find(dialog.getWindow().getDecorView(), words) != null) return true;
        }
        return false;
    }
}
