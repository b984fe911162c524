/*
 * Holds the fixed list of column names for stored in-app records. Callers reach it through the
 * single Companion instance exposed as the interface constant COMPANION, as
 * COMPANION.getINAPP_COLUMNS().
 */
package com.oblazo.android.inapp.dao.inApp;

public interface InAppDaoSchema {

    Companion COMPANION = Companion.INSTANCE;

    final class Companion {

        static final Companion INSTANCE = new Companion();

        /**
         * Twenty-six names, in a fixed order that every caller receives unchanged.
         */
        private final static String[] INAPP_COLUMNS = {

                "inAppId",
                "created_at",
                "updated_at",
                "lastVersionId",
                "showOnce",
                "renewalTime",
                "createdTime",
                "expiredTime",
                "timesShowed",
                "timesClicked",
                "contentUrl",
                "showTime",
                "numberOfShows",
                "numberOfClicks",
                "dismissForever",
                "version",
                "code",
                "width",
                "height",
                "wasDismissed",
                "layout",
                "action",
                "customData",
                "filters",
                "name",
                "profile"
        };

        private Companion(){};

        /**
         * Returns the shared array itself rather than a copy, so a change made through one caller
         * is visible to every later caller.
         */
        public final String[] getINAPP_COLUMNS() {
            return INAPP_COLUMNS;
        }
    }
}
