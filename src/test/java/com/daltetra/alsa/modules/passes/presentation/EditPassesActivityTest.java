package com.daltetra.alsa.modules.passes.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import android.app.Dialog;
import android.view.ViewGroup;
import java.time.Duration;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.booking.model.TicketVoucherModel;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class EditPassesActivityTest {

    private LocalBackend backend;
    private final Context app = RuntimeEnvironment.getApplication();
    private BookingActivity home;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
        home = SignedInProfile.signInFromHome(); // the passes screens need a signed-in user
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // runs the tap debounce's re-enable (static in ButterKnife)
        backend.stop();
    }

    /** Her passes, from Bonos on the home's bottom bar, which shows it once the home has loaded her (a guest's is the login). */
    private EditPassesActivity passes() {
        assertTrue(Await.until(() -> SignedInProfile.shows(home.bottomNavigation, "Notifications")));
        home.bottomNavigation.setSelectedItemId(R.id.action_bonds);
        return Funnel.next(home, EditPassesActivity.class);
    }

    private static View row(EditPassesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.webPageRecycler);
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        assertTrue(Await.until(() -> list.getLayoutManager().findViewByPosition(position) != null));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The button leaves its word a line's room between its paddings: the word is not cut at its bottom. */
    private static void assertWhole(TextView button) {
        assertTrue(button.isShown());
        assertTrue(button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom() >= button.getTextSize() * 1.15f);
    }

    /** The word reads at 4.5:1 or more against the colour nearest behind it: its button's, or its card's. */
    private static void assertReads(TextView word) {
        View view = word;
        while (!(view.getBackground() instanceof ColorDrawable || view.getBackground() instanceof GradientDrawable)) view = (View) view.getParent();
        int colour = view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor()
                : ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
        assertTrue(word.getText().toString(), ColorUtils.calculateContrast(word.getCurrentTextColor(), colour) >= 4.5);
    }

    private static View firstRow(EditPassesActivity activity) {
        return row(activity, 0);
    }

    /**
     * The home's card of my pass shows its validity date and remaining trips, and one Use button with its word whole;
     * each word of the home's card of a pass of class 9, its Use among them, and the other card's Use read against their
     * colours; "See my passes" above it lists my passes; the user's pass shows with its name, its validity date, its remaining trips
     * and its used trips; the words of a pass of class 9, its Use among them, read against its card.
     */
    @Test
    public void showPassesListsTheUsersPass() {
        assertTrue(Funnel.texts(home), Funnel.waitFor(() -> Funnel.texts(home)
                .contains("[Bono 10 viajes Madrid-Zaragoza][Valid until 01/03/2027][8 of 10 trips left][Use]")));
        View card = Funnel.find(home.getWindow().getDecorView(), "8 of 10 trips left");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        assertTrue(!card.findViewById(R.id.button_ut_use).isShown()); // the pass's one button, not also the unique ticket's
        assertWhole(Funnel.find(card, "Use"));
        assertReads(Funnel.find(card, "Use"));
        View home9 = Funnel.find(home.getWindow().getDecorView(), "Bono 5 viajes Madrid-Barcelona"); // BONO02's card, of class 9
        while (!(home9.getParent() instanceof RecyclerView)) home9 = (View) home9.getParent();
        for (String words : new String[] {"Bono 5 viajes Madrid-Barcelona", "Valid until 01/05/2027", "Use"}) assertReads(Funnel.find(home9, words));
        View open = SignedInProfile.control(home.getWindow().getDecorView(), "See my passes");
        assertTrue(SignedInProfile.reachable(open));
        EditPassesActivity activity = SignedInProfile.open(home, open, EditPassesActivity.class);
        View row = firstRow(activity);
        assertWhole(row.findViewById(R.id.button_use_pass));
        assertReads(row.findViewById(R.id.button_use_pass)); // the Use of a pass of another class reads against its button too

        View solidary = row(activity, 1); // BONO02, a pass of class 9: each of its words, its Use among them, reads against its card
        int colour = ((ColorDrawable) solidary.findViewById(R.id.normalPass).getBackground()).getColor();
        for (String words : new String[] {"Bono 5 viajes Madrid-Barcelona", "Valid until 01/05/2027", "Use", "Cancel this pass"}) {
            assertTrue(words, ColorUtils.calculateContrast(Funnel.find(solidary, words).getCurrentTextColor(), colour) >= 4.5);
        }
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.webPageRecycler)).getAdapter().getItemCount());
        assertEquals("Bono 10 viajes Madrid-Zaragoza", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertEquals("Valid until 01/03/2027", ((TextView) row.findViewById(R.id.text_date)).getText().toString());
        assertEquals("Remaining tickets 8 of 10", ((TextView) row.findViewById(R.id.text_remaining_tickets)).getText().toString());
        assertEquals(app.getString(R.string.traveller_passes_use_button), ((TextView) row.findViewById(R.id.button_use_pass)).getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getLayoutParams().height); // each card as tall as its content
        TextView used = row.findViewById(R.id.seeJourneys);
        assertTrue(used.getText().toString(), used.isShown() && used.getText().toString().endsWith("(1)")); // its two trips, out and back
        used.performClick();
        ViewGroup trips = row.findViewById(R.id.view_list_journeys);
        assertTrue(trips.isShown());
        assertEquals(1, trips.getChildCount());
        assertTrue(Funnel.find(trips, "ANA003") != null && Funnel.find(trips, "BONO01PC") != null);
    }

    /** From the home's Bonos, cancel a pass from its link (an unused pass); after confirming, the refund is shown and the reloaded list no longer holds it. */
    @Test
    public void cancelPassRemovesItFromTheList() {
        EditPassesActivity activity = passes();
        assertEquals(View.GONE, firstRow(activity).findViewById(R.id.multiride_pass_name).getVisibility());
        View cancel = row(activity, 1).findViewById(R.id.multiride_pass_name);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(app.getString(R.string.edit_passes_cancel_link), ((TextView) cancel).getText().toString());
        cancel.performClick();
        assertTrue(Await.until(() -> activity.confirmationRedButtonDialog.isShowing()));
        activity.confirmationRedButtonDialog.getAcceptButton().performClick();

        assertTrue(Await.until(() -> activity.informationDialog.isShowing()));
        activity.informationDialog.getAcceptButton().performClick();
        RecyclerView list = activity.findViewById(R.id.webPageRecycler);
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 1));
    }

    /**
     * Use a pass for a booking, from the home's bottom bar (Bonos): the home opens with the pass's journeys, the user picks the way out, the
     * pass's code is applied and the search opens the results of that journey.
     */
    @Test
    public void usePassSearchesWithThePass() {
        EditPassesActivity activity = passes();
        firstRow(activity).findViewById(R.id.button_use_pass).performClick();
        BookingActivity home = Funnel.next(activity, BookingActivity.class);

        pickWay(home, "Madrid", "Zaragoza");
        TextView applied = home.findViewById(R.id.input_promotional_code_selected);
        assertTrue(Funnel.texts(home), Funnel.waitFor(() -> "BONO01PC".contentEquals(applied.getText())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        home.findViewById(R.id.button_search_expeditions).performClick();
        OutboundJourneyActivity results = Funnel.next(home, OutboundJourneyActivity.class);
        View list = results.findViewById(R.id.viewListJourneys);
        assertTrue(Funnel.texts(results), Funnel.waitFor(() -> results.recyclerJourney.getChildCount() > 0 || list.getVisibility() != View.VISIBLE));
    }

    /**
     * A pass of class 9, from the Use of its card on the home: it opens its QR, framed, and its dates and locator under
     * their captions; a tap on the locator opens the pass's journeys, the user picks the way back and the pass's code is applied.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void usePassOfClassNineShowsItsQr() {
        assertTrue(Funnel.texts(home), Funnel.waitFor(() -> Funnel.find(home.getWindow().getDecorView(), "Bono 5 viajes Madrid-Barcelona") != null));
        View card = Funnel.find(home.getWindow().getDecorView(), "Bono 5 viajes Madrid-Barcelona");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        View use = SignedInProfile.control(card, "Use");
        assertTrue(SignedInProfile.reachable(use));
        SignedInProfile.tap(use);

        Dialog[] qr = new Dialog[1];
        assertTrue(Funnel.waitFor(() -> (qr[0] = Funnel.shownDialogWith(R.id.imageQrModal)) != null));
        View dialog = qr[0].getWindow().getDecorView();
        String words = Funnel.texts(dialog, new StringBuilder()).toString();
        assertTrue(words, words.contains("[Valid from][ 01/11/2026][Valid until][ 01/05/2027][Tap the locator to use the pass:][ BONO02]"));
        View image = qr[0].findViewById(R.id.imageQrModal);
        assertSame(qr[0].findViewById(R.id.viewQR), image.getParent()); // the frame around the QR
        assertTrue(image.getWidth() > 0 && image.getLeft() > 0 && image.getTop() > 0);
        View locator = Funnel.find(dialog, "BONO02");
        assertTrue(SignedInProfile.reachable(locator));
        SignedInProfile.tap(locator);

        pickWay(home, "Barcelona", "Madrid");
        TextView applied = home.findViewById(R.id.input_promotional_code_selected);
        assertTrue(Funnel.texts(home), Funnel.waitFor(() -> "BONO02PC".contentEquals(applied.getText())));
    }

    /**
     * In the pass's journeys dialog, the row that reads the way (its origin, an arrow, its destination) is tapped by its
     * words; the home then holds that way in its search.
     */
    private static void pickWay(BookingActivity home, String from, String to) {
        Dialog[] journeys = new Dialog[1];
        assertTrue(Funnel.waitFor(() -> (journeys[0] = Funnel.shownDialogWith(R.id.viewReturnJourney)) != null));
        View dialog = journeys[0].getWindow().getDecorView();
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        dialog.findViewsWithText(words, from, View.FIND_VIEWS_WITH_TEXT);
        View way = null;
        for (View word : words) {
            if (Funnel.texts((View) word.getParent(), new StringBuilder()).toString().equals("[" + from + "][→][" + to + "]")) way = (View) word.getParent();
        }
        assertTrue(Funnel.texts(dialog, new StringBuilder()).toString(), way != null && way.isClickable() && SignedInProfile.reachable(way));
        SignedInProfile.tap(way);
        assertTrue(Funnel.texts(home), Funnel.waitFor(() -> ((TextView) home.findViewById(R.id.input_origin)).getText().toString().startsWith(from)
                && ((TextView) home.findViewById(R.id.input_destination)).getText().toString().startsWith(to)));
    }

    /** The home's drawer entry of passes buys passes on the web; the purchase page opens through the web login gateway. */
    @Test
    public void buyPassesOpensTheWebGateway() {
        NavigationView menu = SignedInProfile.drawer(home);
        assertTrue(Funnel.waitFor(() -> SignedInProfile.shows(menu, "Ana"))); // the drawer, once it has loaded her
        menu.getMenu().performIdentifierAction(R.id.passes, 0);
        EditPassesActivity activity = Funnel.next(home, EditPassesActivity.class);
        WebView web = activity.findViewById(R.id.webPageWebView);

        assertTrue(Await.until(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://webgateway.example/WebLoginGateway"));
    }
}
