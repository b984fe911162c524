package com.daltetra.alsa.modules.userProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.ToolbarAvatarLevelView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;
import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.options.CustomBottomSheetDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.google.android.material.textfield.TextInputLayout;
import backend.LocalBackend;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The way a user reaches the profile screens: signed in from the home's avatar (the login screen the
 * guest avatar opens), then the home's avatar opens the profile, whose entries open the next screens.
 */
public final class SignedInProfile {

    private SignedInProfile() {
    }

    /**
     * Signs Ana in from the home: its guest avatar opens the login, which closes back to the home;
     * the home, shown again, has her signed in.
     */
    public static BookingActivity signInFromHome() {
        return signInFromHome("ana@example.com", "Secreta123");
    }

    /** Signs the user in from the home, as signInFromHome does for Ana. */
    public static BookingActivity signInFromHome(String user, String password) {
        ActivityController<BookingActivity> controller = Robolectric.buildActivity(BookingActivity.class).setup();
        BookingActivity home = controller.get();
        Activity login = loginFrom(home);
        View guest = avatar(home);
        controller.pause().stop();
        typeLogin(login, user, password);
        assertTrue(Await.until(login::isFinishing));
        Intent next = shadowOf(login).getNextStartedActivity(); // the login starts its next screen, if any, as it finishes
        if (next != null) {
            assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
            return Robolectric.buildActivity(BookingActivity.class, next).setup().get();
        }
        controller.restart().resume();
        // The home, shown again, has loaded her (her avatar replaces the guest's) before the caller goes on: a home
        // started while this one loads her would clear the session to sign her in again, under this one's requests.
        assertTrue(Await.until(() -> avatar(home) != guest));
        return home;
    }

    /** Types the user and password into the login's fields, found by their labels, and taps its Sign in button. */
    public static void typeLogin(Activity login, String user, String password) {
        View screen = login.getWindow().getDecorView();
        if (!user.isEmpty()) {
            field(screen, "Email or user name").setText(user);
        }
        field(screen, "Password").setText(password);
        tap(control(screen, "Sign in"));
    }

    /** The login that a guest's home opens from its avatar, once the toolbar shows it (the home has read the session). */
    public static Activity loginFrom(Activity home) {
        assertTrue(Await.until(() -> avatar(home) != null));
        return open(home, avatar(home), JalraVikLoginFormActivity.class);
    }

    /** The profile, opened from the avatar of Ana's home. */
    public static UserProfileActivity profileFromHome() {
        return profileFrom(signInFromHome());
    }

    /** The profile, opened from the avatar of Ana's signed-in home. */
    public static UserProfileActivity profileFrom(BookingActivity home) {
        return profileFrom(home, "Ana");
    }

    /** The profile, opened from the avatar of the signed-in home once it names the user. */
    public static UserProfileActivity profileFrom(BookingActivity home, String name) {
        assertTrue(Await.until(() -> avatar(home) != null && shows(avatar(home), name)));
        return open(home, avatar(home), UserProfileActivity.class);
    }

    /** The home's drawer, opened by a tap on the toolbar's button that reads "Open menu" (its description). */
    public static com.google.android.material.navigation.NavigationView drawer(BookingActivity home) {
        java.util.ArrayList<View> button = new java.util.ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(button, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, button.size());
        assertTrue(reachable(button.get(0)));
        tap(button.get(0));
        androidx.drawerlayout.widget.DrawerLayout layout = home.findViewById(R.id.nav_view);
        for (int frame = 0; frame < 50 && !layout.isDrawerOpen(androidx.core.view.GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the drawer slides in, a step a frame
            layout.computeScroll();
        }
        assertTrue(layout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        return (com.google.android.material.navigation.NavigationView) ((ViewGroup) home.findViewById(R.id.navigation)).getChildAt(0);
    }

    /** The ticket of Ana's trip ANA001, from her home: My trips on its bottom bar, the trip's row, its ticket shown. */
    public static DetailTicketActivity ticketFromHome() {
        DetailTicketActivity detail = trip(signInFromHome(), "ANA001", null);
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        return detail;
    }

    /** From the home's My trips (the trip imported first by its locator and document, when a document is given): the trip's ticket. */
    public static DetailTicketActivity trip(BookingActivity home, String locator, String document) {
        home.bottomNavigation.setSelectedItemId(R.id.action_your_trips);
        TicketsActivity trips = com.daltetra.alsa.Funnel.next(home, TicketsActivity.class);
        if (document != null) {
            trips.findViewById(R.id.actionButton).performClick();
            View modal = trips.getDownloadTicketModal().getPositiveButton().getRootView();
            ((EditLayout) modal.findViewById(R.id.input_locator_number)).setText(locator);
            ((EditLayout) modal.findViewById(R.id.input_document_number)).setText(document);
            trips.getDownloadTicketModal().getPositiveButton().performClick();
        }
        return ticket(trips, locator);
    }

    /** On My trips: the ticket of the trip's row. */
    public static DetailTicketActivity ticket(TicketsActivity trips, String locator) {
        RecyclerView rows = trips.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        // The list laid out whole: a trip below the first rows shows once the user scrolls to it.
        assertTrue(locator, Await.until(() -> (row[0] = com.daltetra.alsa.Funnel.row(rows, locator)) != null));
        return open(trips, row[0].findViewById(R.id.button_tickets), DetailTicketActivity.class);
    }

    /**
     * On the ticket: its "Ticket options" button, then, in the sheet it shows, the rows that read the words, each laid out
     * with a width; the last is tapped.
     */
    public static void ticketOption(DetailTicketActivity detail, String... words) {
        tap(control(detail.getWindow().getDecorView(), "Ticket options"));
        // The options sheet the ticket screen shows (a screen behind it, such as the home with its review prompt, may show a dialog later).
        android.app.Dialog[] sheet = new android.app.Dialog[1];
        assertTrue(Await.until(() -> (sheet[0] = Funnel.shownDialogWith(R.id.layout_container_item_options)) instanceof CustomBottomSheetDialog));
        View row = null;
        for (String word : words) {
            row = control(sheet[0].getWindow().getDecorView(), word);
            assertTrue(word, row != null && row.getWidth() > 0);
        }
        tap(row);
    }

    /** Taps the entry and builds the screen of the given type that the activity starts. */
    public static <T extends Activity> T open(Activity from, View entry, Class<T> type) {
        tap(entry);
        Intent next = Await.nextStarted(from);
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A tap as the user makes it; the looper is idled so ButterKnife's tap flag is let go. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the spinner as the user does: opens its list and taps the item. */
    public static void choose(SpinnerLayout spinner, int position) {
        spinner.onInputClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(spinner.getListPopupWindow().performItemClick(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item that reads the words as the user does: opens the spinner's list and taps the row showing them. */
    public static void choose(SpinnerLayout spinner, String words) {
        spinner.onInputClicked();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView rows = spinner.getListPopupWindow().getListView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), words) != null) {
                assertTrue(spinner.getListPopupWindow().performItemClick(rows.getFirstVisiblePosition() + i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row reads " + words);
    }

    /**
     * Whether the user can reach the view: shown, with words if it is a text, and, once its screen is
     * scrolled to it, whole on the screen and not under another view.
     */
    public static boolean reachable(View view) {
        if (!view.isShown() || view instanceof TextView && ((TextView) view).getText().toString().trim().isEmpty()) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.height() != view.getHeight()) {
            return false;
        }
        for (View v = topmost(view.getRootView(), seen.centerX(), seen.centerY()); v != null; v = (View) v.getParent()) {
            if (v == view) {
                return true;
            }
            if (!(v.getParent() instanceof View)) {
                return false;
            }
        }
        return false;
    }

    /** The view drawn last at the point of the screen. */
    private static View topmost(View view, int x, int y) {
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = topmost(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view;
    }

    /** Whether the view, or a view inside it, shows the text. */
    public static boolean shows(View view, String text) {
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

    /** The first view of the screen (or inside the view) with exactly that text, or null. */
    public static TextView withText(View view, String text) {
        return withText(view, text, false);
    }

    /** The same, among shown views only when asked. */
    private static TextView withText(View view, String text, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The control a user taps for the words: the innermost shown, clickable view that shows exactly them. */
    public static View control(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = control(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() && withText(view, text) != null ? view : null;
    }

    /** The shown image the words describe, as a screen reader names it. */
    public static View described(View view, String words) {
        if (view.isShown() && view instanceof ImageView && words.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the field draws what was typed as dots and its toggle described "Show password" draws it as typed;
     * the toggle is tapped back, so the field hides it again.
     */
    public static boolean hidesPassword(EditLayout field) {
        TextView input = field.getEditText();
        String typed = input.getText().toString();
        View toggle = described(field, "Show password");
        if (typed.isEmpty() || toggle == null || !input.getLayout().getText().toString().equals(typed.replaceAll(".", "\u2022"))) {
            return false;
        }
        tap(toggle);
        boolean shown = input.getLayout().getText().toString().equals(typed);
        tap(toggle);
        return shown;
    }

    /** The text field under the shown label with these words (or, with no such label, the field that shows them as its hint). */
    public static EditLayout field(View screen, String label) {
        TextView shown = withText(screen, label, true);
        if (shown != null) {
            ViewGroup parent = (ViewGroup) shown.getParent();
            for (int i = parent.indexOfChild(shown) + 1; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof EditLayout) {
                    return (EditLayout) parent.getChildAt(i);
                }
            }
        }
        return hinted(screen, label);
    }

    private static EditLayout hinted(View view, String hint) {
        if (view instanceof EditLayout && view.isShown()) {
            TextInputLayout input = (TextInputLayout) Funnel.find(view, TextInputLayout.class);
            return input != null && input.getHint() != null && hint.contentEquals(input.getHint()) ? (EditLayout) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditLayout found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the backend answers a login of the user with Ana's password (empty when it refuses). */
    public static String login(LocalBackend backend, String user) {
        return login(backend, user, "Secreta123");
    }

    /** What the backend answers a login of the user with the password (empty when it refuses). */
    public static String login(LocalBackend backend, String user, String password) {
        return post(backend, "/login", "{\"userId\":\"" + user + "\",\"password\":\"" + password + "\"}");
    }

    /** What the backend answers a POST of the JSON body to the path (empty when it refuses). */
    public static String post(LocalBackend backend, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }

    /** What the backend answers Ana's session (a token of a fresh login) on a GET of the path (empty on failure). */
    public static String get(LocalBackend backend, String path) {
        try {
            HttpURLConnection login = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            try (OutputStream out = login.getOutputStream()) {
                out.write("{\"userId\":\"ana@example.com\",\"password\":\"Secreta123\"}".getBytes(StandardCharsets.UTF_8));
            }
            String token = login.getHeaderField("Authorization");
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            c.setRequestProperty("Authorization", token);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }

    private static ToolbarAvatarLevelView avatar(Activity home) {
        return find(home.getWindow().getDecorView());
    }

    private static ToolbarAvatarLevelView find(View view) {
        if (view instanceof ToolbarAvatarLevelView) {
            return (ToolbarAvatarLevelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ToolbarAvatarLevelView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
