package com.daltetra.alsa.modules.booking.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import backend.LocalBackend;
import io.didomi.sdk.Didomi;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingHomeTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A tracked booking link opens the home with the link's origin and destination filled in. */
    @Test
    public void trackedBookingLinkFillsTheStations() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/tracked-booking"
                + "?origin=MADRID&origin_id=1&destination=VALENCIA&destination_id=2"));
        link.setClass(RuntimeEnvironment.getApplication(), BookingActivity.class);

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, link).setup().get();

        // The home applies the link's stations 500 ms on, once its booking (shown by its passengers) is there.
        TextView passengers = activity.findViewById(R.id.input_passengers);
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Madrid", ((TextView) activity.findViewById(R.id.input_origin)).getText().toString());
        assertEquals("Valencia", ((TextView) activity.findViewById(R.id.input_destination)).getText().toString());
    }

    /**
     * The home reached from the start shows the config's notice and the current interstitial, which closes by
     * its Close and is shown once: the next start's home does not show it again.
     */
    @Test
    public void homeShowsTheConfigNoticeAndTheInterstitial() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);
        Intent home = Await.nextStarted(splash);

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, home).setup().get();

        assertEquals("Obras en la estación de Oviedo",
                ((TextView) activity.findViewById(R.id.notice_title)).getText().toString());
        assertTrue(Await.until(() -> activity.instertitialDialog.isShowing()));
        assertTrue(shadowOf(activity.instertitialDialog.webView).getLastLoadedUrl().endsWith("/intersticial.html"));
        View close = SignedInProfile.described(Funnel.shownDialogWith(R.id.webView).getWindow().getDecorView(), "Close");
        assertTrue(SignedInProfile.reachable(close));
        SignedInProfile.tap(close);
        assertFalse(activity.instertitialDialog.isShowing());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BookingActivity next = Robolectric.buildActivity(BookingActivity.class, Await.nextStarted(second)).setup().get();
        assertFalse(Await.until(() -> next.instertitialDialog.isShowing()));
    }

    /**
     * The origin field opens the origin picker, the button beside "Add return" the return
     * calendar, and the search opens the outbound journeys.
     */
    @Test
    public void originFieldAndSearchOpenTheirScreens() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/tracked-booking"
                + "?origin=MADRID&origin_id=1&destination=VALENCIA&destination_id=2"));
        link.setClass(RuntimeEnvironment.getApplication(), BookingActivity.class);
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, link).setup().get();
        TextView passengers = activity.findViewById(R.id.input_passengers);
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.findViewById(R.id.input_origin).performClick();
        assertEquals(SelectorDepartStationActivity.class.getName(), Await.nextStarted(activity).getComponent().getClassName());

        View addReturn = activity.findViewById(R.id.button_open_end_calendar);
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(activity.getWindow().getDecorView(), "Add return")));
        assertTrue(SignedInProfile.reachable(addReturn));
        SignedInProfile.tap(addReturn);
        assertEquals(EndCalendarBookingActivity.class.getName(), Await.nextStarted(activity).getComponent().getClassName());

        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Search expeditions"));
        assertEquals(OutboundJourneyActivity.class.getName(), Await.nextStarted(activity).getComponent().getClassName());
    }

    /** A signed-in user's home names her, whole and white on the toolbar, keeps the tickets and lists the next journeys, each with its date and captioned times, whose See trip opens its ticket. */
    @Test
    public void signedInHomeListsTheNextJourneys() {
        SignedInProfile.signInFromHome();

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class).setup().get();
        TextView[] name = new TextView[1];
        assertTrue(Await.until(() -> (name[0] = SignedInProfile.withText(activity.appBarLayout, "Ana")) != null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name[0].getHeight() >= name[0].getLayout().getHeight() && SignedInProfile.reachable(name[0]));
        assertEquals(Color.WHITE, name[0].getCurrentTextColor());
        RecyclerView list = activity.findViewById(R.id.list_next_journeys);
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(SignedInProfile.shows(card, "Madrid")); // Ana's next trip, ten days on
        assertTrue(SignedInProfile.shows(card, LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH))));
        assertTrue(SignedInProfile.shows(card, "Departure") && SignedInProfile.shows(card, "Arrival"));
        DetailTicketActivity ticket = SignedInProfile.open(activity, SignedInProfile.control(card, "See trip"), DetailTicketActivity.class);
        assertTrue(Await.until(() -> SignedInProfile.shows(ticket.getWindow().getDecorView(), "ANA001")));
    }

    /**
     * The passengers field opens the types selector, whose adults have their Remove and Add passenger buttons
     * above its Cancel and Accept; one more adult, accepted, shows on the home.
     */
    @Test
    public void passengerSelectorAddsAPassenger() {
        BookingActivity activity = openHomeWithStations();
        TextView passengers = activity.findViewById(R.id.input_passengers);
        String before = passengers.getText().toString();

        SignedInProfile.tap(passengers);
        assertTrue(Await.until(() -> activity.typesPassengerSelectorModal.isShowing()));
        Dialog modal = Funnel.shownDialogWith(R.id.list_types_passenger); // not the latest: the home's pop-up may come after it
        View screen = modal.getWindow().getDecorView();
        RecyclerView list = modal.findViewById(R.id.list_types_passenger);
        assertTrue(Funnel.waitFor(() -> list.getChildCount() > 0 && SignedInProfile.shows(list.getChildAt(0), "Adult")));
        assertTrue(SignedInProfile.reachable(SignedInProfile.described(list.getChildAt(0), "Remove passenger")));
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(screen, "Cancel")));
        View add = SignedInProfile.described(list.getChildAt(0), "Add passenger");
        assertTrue(SignedInProfile.reachable(add));
        SignedInProfile.tap(add);
        View accept = SignedInProfile.control(screen, "Accept");
        assertTrue(SignedInProfile.reachable(accept));
        SignedInProfile.tap(accept);

        assertTrue(Await.until(() -> !passengers.getText().toString().equals(before)));
        assertTrue(passengers.getText().toString(), passengers.getText().toString().contains("2"));
    }

    /** A promotional code typed in the promo modal is applied on the home, without the spaces typed around it. */
    @Test
    public void promotionalCodeIsApplied() {
        BookingActivity activity = openHomeWithStations();

        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Promotional code"));
        assertTrue(Await.until(() -> activity.promotionalCodeModalDialog.isShowing()));
        Dialog modal = Funnel.shownDialogWith(R.id.edit_promotional_code);
        ((EditLayout) modal.findViewById(R.id.edit_promotional_code)).setText(" VERANO10 ");
        SignedInProfile.tap(SignedInProfile.control(modal.getWindow().getDecorView(), "Accept"));

        TextView applied = activity.findViewById(R.id.input_promotional_code_selected);
        assertTrue(Await.until(() -> "VERANO10".equals(applied.getText().toString())));
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(activity.getWindow().getDecorView(), "Remove code")));
    }

    /**
     * A guest who ticks "Verano joven" gets the young code modal, whose Close leaves it unticked; ticked again,
     * the applied code tells the guest to register, in a notice with an OK button and its own Close.
     */
    @Test
    public void guestYoungDiscountAsksToRegister() {
        BookingActivity activity = openHomeWithStations();
        CheckBox young = activity.findViewById(R.id.checkBox_interrail);
        assertTrue(Await.until(young::isShown));
        assertTrue(SignedInProfile.shows((View) young.getParent(), "Verano joven"));
        SignedInProfile.tap(young);
        assertTrue(Await.until(() -> activity.interrailCodeDialog.isShowing()));
        View close = SignedInProfile.described(Funnel.shownDialogWith(R.id.inputMITMACode).getWindow().getDecorView(), "Close");
        assertTrue(SignedInProfile.reachable(close));
        SignedInProfile.tap(close);
        assertFalse(activity.interrailCodeDialog.isShowing() || young.isChecked());

        SignedInProfile.tap(young);
        Dialog modal = Funnel.shownDialogWith(R.id.inputMITMACode);
        ((EditLayout) modal.findViewById(R.id.inputMITMACode)).setText("JOVEN2026");
        SignedInProfile.tap(SignedInProfile.control(modal.getWindow().getDecorView(), "Apply code"));
        assertTrue(Await.until(() -> activity.interrailRegisterDialog.isShowing()));
        View notice = Funnel.shownDialogWith(R.id.textDescription).getWindow().getDecorView();
        assertTrue(SignedInProfile.shows(notice, "¡Parece que no estás registrado!"));
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(notice, "OK")));
        close = SignedInProfile.described(notice, "Close");
        assertTrue(SignedInProfile.reachable(close));
        SignedInProfile.tap(close);
        assertFalse(activity.interrailRegisterDialog.isShowing() || young.isChecked());
    }

    /**
     * The unique ticket block opens its register modal, which its Close closes; opened again, a valid document
     * and code apply the ticket's promotion.
     */
    @Test
    public void uniqueTicketCodeAppliesItsPromotion() {
        BookingActivity activity = openHomeWithStations();
        View block = activity.findViewById(R.id.view_unique_ticket);
        assertTrue(Await.until(() -> block.getVisibility() == View.VISIBLE));

        assertEquals(block, SignedInProfile.control(activity.getWindow().getDecorView(), "I have a single pass"));
        assertTrue(SignedInProfile.reachable(block));
        block.performClick();
        assertTrue(Await.until(() -> activity.uniqueTicketRegisterDialog.isShowing()));
        View close = SignedInProfile.described(Funnel.shownDialogWith(R.id.inputUniqueTicketCode).getWindow().getDecorView(), "Close");
        assertTrue(SignedInProfile.reachable(close));
        SignedInProfile.tap(close);
        assertFalse(activity.uniqueTicketRegisterDialog.isShowing());
        SignedInProfile.tap(block);
        assertTrue(Await.until(() -> activity.uniqueTicketRegisterDialog.isShowing()));
        Dialog modal = Funnel.shownDialogWith(R.id.inputUniqueTicketCode);
        ((EditLayout) modal.findViewById(R.id.inputNumIdentity)).setText("12345678Z");
        ((EditLayout) modal.findViewById(R.id.inputUniqueTicketCode)).setText("246810");
        modal.findViewById(R.id.buttonAccept).performClick();

        TextView applied = activity.findViewById(R.id.input_promotional_code_selected);
        assertTrue(Await.until(() -> "UNICO2026".equals(applied.getText().toString())));
    }

    /** A user whose preferred card has expired reads it on the home, and those words open the payment methods. */
    @Test
    public void expiredCardOpensThePaymentMethods() {
        BookingActivity home = SignedInProfile.signInFromHome("juan@example.com", "Clave4567");
        View[] warning = new View[1];
        // The home is still loading its other parts when the warning first shows, so it is checked once it is
        // found and reachable together, as a user reaches it when the screen has settled.
        assertTrue(Funnel.waitFor(() -> (warning[0] = SignedInProfile.control(home.getWindow().getDecorView(),
                "Your preferred card has expired: update your payment methods")) != null
                && SignedInProfile.reachable(warning[0])));
        SignedInProfile.open(home, warning[0], PaymentMethodsActivity.class);
    }

    /** A signed-in user's home links the user's document to the tracker. */
    @Test
    public void signedInHomeLinksTheUserToTheTracker() {
        SignedInProfile.signInFromHome();

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class).setup().get();
        assertTrue(Await.until(() -> "12345678Z".equals(Tracker.getInstance(activity).getUserDoc())));
    }

    /**
     * With the push consent given, a signed-in user's home marks the notifications item for unread inbox
     * messages; its label reads whole on a 320 dp wide screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the label measured in the real font
    public void signedInHomeMarksUnreadMessages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Didomi.getInstance().setUserChoices(Collections.singleton("c:oblazo-VkL2x9RK"));
        assertTrue(Await.until(() -> CorePreferenceUtils.getDeviceId(splash) != null));
        shadowOf(splash).clearNextStartedActivities(); // the onboarding the splash opens
        SignedInProfile.signInFromHome();

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class).setup().get();
        MenuItem notifications = activity.bottomNavigation.getMenu().findItem(R.id.action_notifications);
        assertTrue(Await.until(() -> shadowOf(notifications.getIcon()).getCreatedFromResId() == R.drawable.icon_menu_notification));
        TextView label = SignedInProfile.withText(activity.bottomNavigation, "Notifications");
        assertTrue(SignedInProfile.reachable(label));
        assertEquals(0, label.getLayout().getEllipsisCount(0));
    }

    /**
     * A signed-in client who ticks "Verano joven" and gives a code the backend does not know is told so (the
     * request has no error route of its own); the code dialog closes and the home's search is there to use.
     */
    @Test
    public void wrongYoungCodeIsTold() {
        BookingActivity home = SignedInProfile.signInFromHome();
        assertTrue(Funnel.waitFor(() -> home.textCheckboxInterrail.isShown() && "Verano joven".contentEquals(home.textCheckboxInterrail.getText())));
        SignedInProfile.tap(home.checkBoxInterrail);
        assertTrue(Await.until(() -> home.interrailCodeDialog.isShowing()));
        Dialog code = Funnel.shownDialogWith(R.id.inputMITMACode);
        ((EditLayout) code.findViewById(R.id.inputMITMACode)).setText("JOVEN0000");
        SignedInProfile.tap(SignedInProfile.control(code.getWindow().getDecorView(), "Apply code"));

        assertTrue(Await.until(() -> "Error".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(code.isShowing());
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(home.getWindow().getDecorView(), "Search expeditions")));
    }

    /** A notification closed on the home that carries neither a link nor a web address leaves the home open. */
    @Test
    public void notificationWithoutLinkIsIgnored() {
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class).setup().get();
        MCMNotification notification = new MCMNotification();
        notification.setmParams(new HashMap<>(Collections.singletonMap("data.title", "Ofertas")));

        activity.onNotificationClosed(notification);

        assertFalse(activity.isFinishing());
    }

    private BookingActivity openHomeWithStations() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/tracked-booking"
                + "?origin=MADRID&origin_id=1&destination=VALENCIA&destination_id=2"));
        link.setClass(RuntimeEnvironment.getApplication(), BookingActivity.class);
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, link).setup().get();
        TextView passengers = activity.findViewById(R.id.input_passengers);
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }
}
