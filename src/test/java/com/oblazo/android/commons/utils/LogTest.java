/*
 * Checks, under Robolectric, that Log holds chained lines until writeLog and then sends to the
 * platform log only those the stored level allows. The debug line is dropped, while the warning
 * and error lines come out in call order and only once.
 */
package com.oblazo.android.commons.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.oblazo.android.commons.models.LogLevel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void writeLogKeepsOnlyLinesAtTheStoredLevel() {
        Context context = RuntimeEnvironment.getApplication();
        // The level is stored before the Log is built, so the check holds whether Log reads it
        // when built or when it writes.
        CorePreferenceUtils.setLogLevel(context, LogLevel.WARNING);
        // Clearing the shadow log keeps entries left by earlier tests out of the count.
        ShadowLog.clear();

        Log log = new Log("tag", context);
        log.d("debug").w("warning").e("error").writeLog();
        // This second write has nothing new to send, so the count of two shows that the first
        // write emptied what it held.
        log.writeLog();

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("tag");
        assertEquals(2, items.size());
        assertEquals("warning", items.get(0).msg);
        assertEquals("error", items.get(1).msg);
    }
}
