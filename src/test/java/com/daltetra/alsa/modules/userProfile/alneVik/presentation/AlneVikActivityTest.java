/*
 * Opens the loyalty screen from the home drawer header of a signed-in user and checks what it
 * shows and how it is laid out, using Robolectric with a LocalBackend. Before each test the
 * backend is started and the user signed in, and after it the backend is stopped. Every test
 * follows the same route: build BookingActivity, wait until the drawer header shows the user's
 * name through shows, then open AlneVikActivity from that header. From there the tests cover the
 * level card and benefits, one history entry, and the paged whole history.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlneVikActivityTest {

    /**
     * One per test: logIn starts it before signing in, and stop shuts it down.
     */
    private LocalBackend backend;

    @Before
    public void logIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        // Signs in after the backend starts; each test then builds its own home activity.
        SignedInProfile.signInFromHome();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The drawer header of the signed-in home opens the loyalty screen: the level's name and progress in its colour,
     * readable on the card, the points balance, eco-kms and the level's top under their captions, the next level to reach, the plan pages' readable titles above their benefits, and the level's promotions.
     */
    @Test
    public void showsLevelEcoKmsAndPromotions() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        NavigationView drawer = SignedInProfile.drawer(home);
        // The whole header tree is searched with shows, and the name must be there before control
        // is asked for it.
        assertTrue(Await.until(() -> shows(drawer.getHeaderView(0), "Ana")));
        View header = SignedInProfile.control(drawer.getHeaderView(0), "Ana"); // her name, card number and level
        assertTrue(SignedInProfile.reachable(header));
        Activity plus = SignedInProfile.open(home, header, AlneVikActivity.class);
        TextView level = plus.findViewById(R.id.levelNameText);
        assertTrue(Await.until(() -> "Plata".contentEquals(level.getText())));
        View screen = plus.getWindow().getDecorView();
        // Each value also serves as the assertion message, so a failure names the caption that
        // could not be reached.
        for (String value : new String[] {"Your points balance: 50,00 €", "Your eco-kms: 3500", "This level goes up to 4999 eco-kms"}) {
            assertTrue(value, SignedInProfile.reachable(SignedInProfile.withText(screen, value)));
        }
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(plus.getWindow().getDecorView(), "Travel more to reach the Gold level"))); // after Silver
        ProgressBar progress = plus.findViewById(R.id.progressBarEcokm);
        assertFalse(progress.isIndeterminate());
        // The bar must be determinate to hold a number. 70 agrees with 3500 eco-kms against a top
        // of 4999: 3500 / 4999 is about 0.70.
        assertEquals(70, progress.getProgress());
        int card = ((GradientDrawable) plus.findViewById(R.id.cardBackground).getBackground()).getColor().getDefaultColor();
        // calculateContrast returns a ratio from 1 to 21. Here 3 is the lowest accepted for both
        // the level text and the progress tint against the card colour.
        assertTrue(ColorUtils.calculateContrast(level.getCurrentTextColor(), card) >= 3);
        assertTrue(ColorUtils.calculateContrast(progress.getProgressTintList().getDefaultColor(), card) >= 3);
        View page = plus.findViewById(R.id.viewPagerBenefits);
        // Waits until the benefit text exists inside the pager before its layout is read.
        assertTrue(Await.until(() -> SignedInProfile.withText(page, "10 points per euro") != null));
        TextView benefit = SignedInProfile.withText(page, "10 points per euro");
        // The "Points" caption in the benefit's parent must end at or above the benefit's top, so
        // it sits above it.
        assertTrue(SignedInProfile.withText((View) benefit.getParent(), "Points").getBottom() <= benefit.getTop());
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(page, "Priority boarding"))); // the silver plan's second benefit
        TextView plan = SignedInProfile.withText(page, "Silver");
        // The plan title must end at or above the top of the image list in the same parent.
        assertTrue(plan.getBottom() <= ((View) plan.getParent()).findViewById(R.id.recyclerImageList).getTop());
        // The plan page's background is cast to ColorDrawable, so its single flat colour is the
        // one the title is measured against.
        assertTrue(ColorUtils.calculateContrast(plan.getCurrentTextColor(), ((ColorDrawable) ((View) plan.getParent()).getBackground()).getColor()) >= 3);
        assertTrue(Await.until(() -> plus.findViewById(R.id.viewLoyaltyDiscounts).getVisibility() == View.VISIBLE));
        // Exactly one promotion is expected in the list's adapter.
        assertTrue(Await.until(() -> ((RecyclerView) plus.findViewById(R.id.promosList)).getAdapter().getItemCount() == 1));
    }

    /**
     * Depth-first search over children in index order. It returns true at the first TextView whose
     * text contains the given text as a substring. A view that is neither a TextView nor a
     * ViewGroup counts as false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** "See my eco-kms history" on the loyalty screen shows the journeys that earned eco-kms; an entry opened reads its eco-kms with their unit. */
    @Test
    public void historyListsTheEarnedJourneys() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        NavigationView drawer = SignedInProfile.drawer(home);
        assertTrue(Await.until(() -> shows(drawer.getHeaderView(0), "Ana")));
        Activity plus = SignedInProfile.open(home, SignedInProfile.control(drawer.getHeaderView(0), "Ana"), AlneVikActivity.class);
        View screen = plus.getWindow().getDecorView();
        // Waits for the dated history entry to exist, so both taps below find their controls.
        assertTrue(Await.until(() -> SignedInProfile.control(screen, "2 October 2026") != null));
        SignedInProfile.tap(SignedInProfile.control(screen, "See my eco-kms history"));
        SignedInProfile.tap(SignedInProfile.control(screen, "2 October 2026"));
        // isShown also requires every ancestor to be visible, so this waits for the opened entry's
        // detail to be on screen, not merely present.
        assertTrue(Await.until(() -> SignedInProfile.withText(screen, "620").isShown()));
        TextView ecoKms = SignedInProfile.withText(screen, "620");
        TextView unit = SignedInProfile.withText((View) ecoKms.getParent(), "eco-kms");
        assertTrue(SignedInProfile.reachable(ecoKms) && SignedInProfile.reachable(unit));
        // The unit's left edge at or past the number's right edge puts it to the right. Its top
        // above the number's bottom puts both on one line.
        assertTrue(unit.getLeft() >= ecoKms.getRight() && unit.getTop() < ecoKms.getBottom()); // beside it, on its line
    }

    /** "View all" opens her whole history, ten journeys a page; its end shown, the two journeys after the first ten are added. */
    @Test
    public void wholeHistoryLoadsTheNextPageAtItsEnd() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        NavigationView drawer = SignedInProfile.drawer(home);
        assertTrue(Await.until(() -> shows(drawer.getHeaderView(0), "Ana")));
        Activity plus = SignedInProfile.open(home, SignedInProfile.control(drawer.getHeaderView(0), "Ana"), AlneVikActivity.class);
        assertTrue(Await.until(() -> SignedInProfile.control(plus.getWindow().getDecorView(), "View all") != null));
        Activity history = SignedInProfile.open(plus, SignedInProfile.control(plus.getWindow().getDecorView(), "View all"), AlneVikHistoricalActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerRecycler);
        // At least ten items means the first page has arrived.
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() >= 10));
        // A 100,000-pixel scroll is far more than ten rows, so the list is carried to its end.
        list.scrollBy(0, 100_000);
        // Twelve is the ten of the first page plus the two journeys of the next.
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 12));
    }
}
