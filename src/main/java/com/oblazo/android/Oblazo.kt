package com.oblazo.android

import android.content.Context
import com.oblazo.android.inbox.Inbox
import com.oblazo.android.inbox.callbacks.InboxCallback
import com.oblazo.android.push.Configuration
import com.oblazo.android.push.OblazoPush
import com.oblazo.android.push.callbacks.DeviceCallback
import com.oblazo.android.push.callbacks.InitCallBack

class Oblazo {
    companion object {

        private const val TAG: String = "[IND]oblazo"

        /**
         * Inits the push service
         * @param context the context
         * @param configuration Configuration
         * @param back Initial callback
         */
        @JvmStatic
        fun init(context: Context, configuration: Configuration?, back: InitCallBack?) {
            // Delegates to OblazoPush; a null configuration or callback is passed through
            // unchanged.
            OblazoPush.init(context, configuration, back)
        }

        /**
         * Logs in a user
         * @param userId the user's id
         * @param callback device callback
         */
        @JvmStatic
        fun logIn(context: Context,  userId: String?, callback: DeviceCallback?) {
            // Delegates to OblazoPush.logIn; userId and callback may be null.
            OblazoPush.logIn(context, userId, callback)
        }

        /**
         * Delegates to Inbox.getInbox; the callback may be null.
         */
        @JvmStatic
        fun getInbox(context: Context, callback: InboxCallback?) {
            Inbox.getInbox(context, callback)
        }
    }

}
