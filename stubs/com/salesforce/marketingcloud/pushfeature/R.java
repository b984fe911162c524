// Stand-in for the Marketing Cloud push feature's resource index R (not served by any registry): the
// ids of the app resources (res/values/strings_sdk.xml) its notifications use.
package com.salesforce.marketingcloud.pushfeature;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int mcsdk_push_large_icon_size = com.daltetra.alsa.R.dimen.mcsdk_push_large_icon_size;
    }

    public static final class string {
        private string() {
        }

        public static final int mcsdk_default_notification_channel_name = com.daltetra.alsa.R.string.mcsdk_default_notification_channel_name;
        public static final int mcsdk_foreground_notification_channel_name = com.daltetra.alsa.R.string.mcsdk_foreground_notification_channel_name;
    }
}
