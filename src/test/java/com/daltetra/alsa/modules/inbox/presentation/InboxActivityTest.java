package com.daltetra.alsa.modules.inbox.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertNotNull(Await.nextStarted(login));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static List<NotificationModel> shown(InboxActivity activity) {
        List<? extends Visitable> rows = activity.getInboxMessagesAdapter().getCurrentList();
        return rows.stream().map(NotificationModel.class::cast).collect(Collectors.toList());
    }

    /** Job 86: the home's notifications item opens the inbox with the user's notifications, newest first; the inbox's home item opens the home. */
    @Test
    public void homeOpensTheInboxAndItsHomeItemGoesBack() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.action_notifications);
        Intent open = Await.nextStarted(home);
        assertEquals(InboxActivity.class.getName(), open.getComponent().getClassName());
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class, open).setup().get();

        assertTrue(Await.until(() -> shown(activity).size() == 2));
        assertEquals("Novedades", shown(activity).get(0).getTitle());
        assertEquals("Tu viaje", shown(activity).get(1).getTitle());
        assertEquals(NotificationModel.ReadStatus.UNREAD, shown(activity).get(1).getStatus());

        ((BottomNavigationView) activity.findViewById(R.id.listBottomNavigation)).setSelectedItemId(R.id.navigation_home);
        Intent back = Await.nextStarted(activity);
        assertNotNull(back);
        assertEquals(BookingActivity.class.getName(), back.getComponent().getClassName());
    }

    /** Job 86: the "mark as read" link, with its word, marks every notification read on the backend and the list shows them read. */
    @Test
    public void markAllReadMarksEveryNotification() {
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        assertTrue(Await.until(() -> shown(activity).size() == 2));
        TextView link = activity.findViewById(R.id.listEmptyText);
        assertTrue(link.getText().length() > 0);

        link.performClick();

        assertTrue(Await.until(() -> shown(activity).size() == 2
                && shown(activity).stream().allMatch(n -> n.getStatus() == NotificationModel.ReadStatus.READ)));
    }
}
