/*
 * Base class for named reporters with a ReportMode. It creates analytics Reporter objects whose
 * log tags start with the customer name.
 */
package app.reporting;

import android.content.Context;
import android.text.TextUtils;

import analytics.Reporter;
import logging.Logger;
import reportlogging.ReportLogger;

public abstract class BaseReporter {
    public String name;
    public ReportMode reportMode;

    public BaseReporter(String name, ReportMode reportMode) {
        this.reportMode = reportMode;
        this.name = name;
    }

    public Reporter createReporter(final Context context, String client, String customerName) {
        // The reporter receives this object's name, and its logging goes through a TagLogger
        // prefixed with customerName.
        return new Reporter(context, client, name, new TagLogger(customerName));
    }

    public void disableOobeCheck(final Reporter reporter) {
        // The OOBE check is turned off only in REPORT_ALWAYS mode and only for a non-null
        // reporter. Other modes leave the reporter unchanged.
        if (ReportMode.REPORT_ALWAYS == reportMode) {
            if(reporter != null) {
                Logger.info("BaseReporter", "set OobeCheckOff.");
                reporter.disableOobeCheck();
            }
        }
    }

    public static class TagLogger implements ReportLogger {
        private final String tagPrefix;
        public TagLogger(String tagPrefix) {
            this.tagPrefix = tagPrefix;
        }
        public String prefixTag(String tag) {
            // With prefix "Shop", tag "net" becomes "Shop-net", while a null or empty tag gives
            // just "Shop".
            return TextUtils.isEmpty(tag) ? tagPrefix : tagPrefix + "-" + tag;
        }

        @Override
        public void i(String tag, String msg) {
            Logger.info(prefixTag(tag), msg);
        }

        @Override
        public void w(String tag, String msg) {
            Logger.warn(prefixTag(tag), msg);
        }
    }
}
