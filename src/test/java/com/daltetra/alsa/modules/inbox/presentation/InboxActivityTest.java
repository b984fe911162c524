package com.daltetra.alsa.modules.inbox.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.oblazo.android.Oblazo;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.inbox.Inbox;
import com.oblazo.android.inbox.callbacks.InboxCallback;
import io.didomi.sdk.Didomi;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import adapter.Visitable;
import app.notifications.NotificationModel;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static List<NotificationModel> shown(InboxActivity activity) {
        List<? extends Visitable> rows = activity.getInboxMessagesAdapter().getCurrentList();
        return rows.stream().map(NotificationModel.class::cast).collect(Collectors.toList());
    }

    /** The home's notifications item opens the inbox with the user's notifications, newest first; the inbox's Home item, read and tapped by its word, opens the home. */
    @Test
    public void homeOpensTheInboxAndItsHomeItemGoesBack() {
        BookingActivity home = SignedInProfile.signInFromHome();
        home.bottomNavigation.setSelectedItemId(R.id.action_notifications);
        Intent open = Await.nextStarted(home);
        assertEquals(InboxActivity.class.getName(), open.getComponent().getClassName());
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class, open).setup().get();

        assertTrue(Await.until(() -> shown(activity).size() == 2));
        assertEquals("Novedades", shown(activity).get(0).getTitle());
        assertEquals("Tu viaje", shown(activity).get(1).getTitle());
        assertEquals(NotificationModel.ReadStatus.UNREAD, shown(activity).get(1).getStatus());

        BottomNavigationView bar = activity.findViewById(R.id.listBottomNavigation);
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(bar, "Home")));
        SignedInProfile.tap(SignedInProfile.control(bar, "Home"));
        Intent back = Await.nextStarted(activity);
        assertNotNull(back);
        assertEquals(BookingActivity.class.getName(), back.getComponent().getClassName());
    }

    /**
     * On a phone: with the push consent given at the start, Ana's home opens the inbox with the campaigns and her
     * notifications, unread in blue; its "mark as read" link, reached with its word, marks them read, and every row then
     * reads as read (grey) without the inbox being reopened, also when the chains' answers land in the order that left
     * the push SDK's copies unread (handed in as they would land).
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void markAllReadMarksEveryNotification() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Didomi.getInstance().setUserChoices(Collections.singleton("c:oblazo-VkL2x9RK"));
        assertTrue(Await.until(() -> CorePreferenceUtils.getDeviceId(splash) != null));
        shadowOf(splash).clearNextStartedActivities(); // the onboarding the splash opens
        BookingActivity home = SignedInProfile.signInFromHome();
        home.bottomNavigation.setSelectedItemId(R.id.action_notifications);
        InboxActivity activity = Funnel.next(home, InboxActivity.class);
        RecyclerView rows = activity.findViewById(R.id.listRecycler);
        assertTrue(Await.until(() -> shown(activity).size() == 4 && !rows.isLayoutRequested())); // both sources in, laid out
        assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0 && SignedInProfile.reachable(SignedInProfile.withText(rows, "Novedades"))); // newest row whole on top, not under the link
        assertTrue(Await.until(() -> shown(activity).size() == 4 && titles(rows).contains("Bono de bienvenida")));
        assertTrue(titles(rows).toString(), titles(rows).containsAll(List.of("Promoción", "Tu viaje", "Novedades")));
        assertTrue(titles(rows).toString(), colours(rows).contains(activity.getColor(R.color.greyScaleBlue)));
        TextView link = activity.findViewById(R.id.listEmptyText);
        assertTrue(SignedInProfile.reachable(link));
        Inbox[] before = new Inbox[1]; // the push SDK's inbox as a fetch sent before the tap's PUT gets it
        Oblazo.getInbox(activity, new InboxCallback(activity) {
            @Override
            public void onSuccess(Inbox inbox) {
                before[0] = inbox;
            }
        });
        assertTrue(Await.until(() -> before[0] != null));

        SignedInProfile.tap(link);

        int read = activity.getColor(R.color.grey_9b5);
        assertTrue(Await.until(() -> titles(rows).size() == 4 && colours(rows).equals(Collections.singleton(read))));
        // The order a device's network can give: the MCM chain's fetch, sent before the PUT, lands after the clear that
        // follows the PUT, and the PUT's own reload comes after it; the rows stay read.
        activity.presenter.clearMessages();
        activity.presenter.onInboxLoaded(before[0]);
        activity.refreshUserInfo();
        assertTrue(Await.until(() -> titles(rows).size() == 4 && colours(rows).equals(Collections.singleton(read))));
    }

    /** The titles of the rows, each read as the user scrolls the list to it. */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new java.util.ArrayList<>();
        for (TextView title : rowTitles(rows)) {
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The colours of the rows' titles. */
    private static java.util.Set<Integer> colours(RecyclerView rows) {
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (TextView title : rowTitles(rows)) {
            colours.add(title.getCurrentTextColor());
        }
        return colours;
    }

    private static List<TextView> rowTitles(RecyclerView rows) {
        List<TextView> titles = new java.util.ArrayList<>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null) {
                titles.add(row.itemView.findViewById(R.id.titleNotification));
            }
        }
        return titles;
    }
}
