package com.oblazo.android.commons.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * Intents opened by the actions of pushes and in-app messages.
 */
class IntentUtils {
    companion object {
        @JvmStatic
        fun getOpenURLIntent(url: String?): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /** Opens the activity of the app named by its class; null without a name. */
        @JvmStatic
        fun getAppIntent(context: Context, activity: String?): Intent? {
            if (activity.isNullOrEmpty()) {
                return null
            }
            return Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        @JvmStatic
        fun getCallIntent(phone: String?): Intent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: ""))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /** Store page of the given package. */
        @JvmStatic
        fun getMarketIntent(context: Context, packageName: String?): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (packageName ?: context.packageName)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        @JvmStatic
        fun getShareIntent(context: Context, text: String?): Intent {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            return Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /** Opens the wallet pass link. */
        @JvmStatic
        fun getWalletIntent(context: Context, wallet: String?): Intent = getOpenURLIntent(wallet)

        /** Pending intents must be immutable from Android 6 on. */
        @JvmStatic
        fun getPendingIntentFlags(flags: Int): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
    }
}
