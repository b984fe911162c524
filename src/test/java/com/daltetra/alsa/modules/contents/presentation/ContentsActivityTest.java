/*
 * Builds the contents screen against a local backend that is started before the test and stopped
 * after it, then waits until the list holds the expected number of rows. It lays the screen out at
 * a fixed size so row and toolbar positions can be compared, and clicks the first row. It then
 * checks that the intent started next targets the web page screen and carries the row's title and
 * a URL under the backend's address. shownList must come before any geometry or view holder
 * lookup.
 */
package com.daltetra.alsa.modules.contents.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class ContentsActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The list once it has its rows, the screen drawn at 1080 x 1920. */
    private static RecyclerView shownList(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.titleListRecyclerView);
        // Fails the test if the adapter never reaches exactly the asked count, so a list with
        // extra rows fails here just as an empty one does.
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == rows));
        View screen = activity.findViewById(android.R.id.content);
        // Both specs are EXACTLY, so the content view takes 1080 x 1920 whatever the configured
        // screen is, and the top and height checks below compare known bounds.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowTitle(RecyclerView list, int position) {
        // Relies on the row at that position being laid out; findViewHolderForAdapterPosition
        // returns null otherwise, so call this only after shownList.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.viewTitle)).getText().toString();
    }

    /** A visitor reads the news and discounts for everyone and opens one as a web page. */
    @Test
    public void visitorOpensNewsItem() {
        Activity activity = Robolectric.buildActivity(ContentsActivity.class).setup().get();
        RecyclerView list = shownList(activity, 2);
        assertEquals("Free passes", rowTitle(list, 0));
        // the list sits below the toolbar, and a row is no taller than its texts
        assertTrue(list.getTop() >= activity.findViewById(R.id.footerHeader).getBottom());
        // With the list at most 1920 px tall, a first row must stay under half the list's height.
        // A row stretched to fill the list fails this.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getHeight() < list.getHeight() / 2);

        // The click goes to the row's viewContent child rather than to itemView, so the listener
        // under test is the one on that child.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewContent).performClick();

        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(WebInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Free passes", next.getStringExtra("key_title"));
        // Built from backend.url(), so the expected link follows whatever address the local
        // backend was given in setUp.
        assertEquals(backend.url() + "/bus/apps/contenidos-apps/bonos-gratuitos.html", next.getStringExtra("key_url"));
    }
}
