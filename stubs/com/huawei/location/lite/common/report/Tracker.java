// Stand-in for the HMS location report tracker (Huawei HMS is not served by any registry): with no
// HMS reporting service, reports are only logged.
package com.huawei.location.lite.common.report;

import android.util.Log;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(ReportBuilder report) {
        Log.d("LocationReport", "event " + report);
    }

    public void onMaintEvent(ReportBuilder report) {
        Log.d("LocationReport", "maint " + report);
    }
}
