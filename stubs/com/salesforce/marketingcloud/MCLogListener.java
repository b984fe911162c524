// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud;

import android.util.Log;

public interface MCLogListener {
    void out(int level, String tag, String message, Throwable throwable);

    /** Writes the SDK's log lines to logcat. */
    class AndroidLogListener implements MCLogListener {
        @Override
        public void out(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
