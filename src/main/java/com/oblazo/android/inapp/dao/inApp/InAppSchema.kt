package com.oblazo.android.inapp.dao.inApp

/**
 * @brief InApp table schema
 */
interface InAppSchema {


    /**
     * Holds 25 column names in a fixed order; renaming, removing or reordering one changes the
     * column set for every user of this array.
     */
    companion object {

        /**
         * @brief Column names of the InApp table
         */
        val INAPP_COLUMNS = arrayOf("inAppId", "created_at", "updated_at", "lastVersionId", "showOnce", "renewalTime", "createdTime", "expiredTime", "timesShowed", "timesClicked", "contentUrl", "showTime", "numberOfShows", "numberOfClicks", "dismissForever", "version", "code", "width", "height", "wasDismissed", "layout", "action", "customData", "filters", "name")
    }
}
