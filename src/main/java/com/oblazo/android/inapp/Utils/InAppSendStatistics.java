/*
 * Builds the Intent that starts HiddenInAppActivity for an in-app message. It always carries the
 * in-app id. When listening is on and the caller supplied an intent, the in-app and the optional
 * action are added to that intent as string extras, and the intent is nested inside the returned
 * one. Any exception is logged and turned into a null result.
 */
package com.oblazo.android.inapp.Utils;

import android.content.Context;
import android.content.Intent;

import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.HiddenInAppActivity;
import com.oblazo.android.inapp.models.InApp;
import com.oblazo.android.inapp.models.InAppAction;

/**
 * InAppSendStatistics
 *
 * @visibility public
 */
public class InAppSendStatistics {


    /**
     * log
     */
    private static Log mLog;

    /**
     * getIntent
     *
     * @param context
     * @param listen
     * @param intent
     * @param eventType
     * @param inApp
     * @param inAppAction
     * @return Intent
     * @visibility public
     */
    public static Intent getIntent(final Context context, final boolean listen, final Intent intent, final String eventType, final InApp inApp, final InAppAction inAppAction) {
        // The static log is reassigned on every call, so it always refers to the last context
        // passed in.
        mLog = new Log("[IND]InAppSendStatistics", context);
        Intent intentHidden = null;
        try {
            intentHidden = new Intent(context, HiddenInAppActivity.class);
            // putExtra modifies the caller's own intent, so the added extras remain on it after
            // this method returns.
            if (intent != null && listen) {
                intent.putExtra("com.oblazo.android.EXTRA_INAPP", inApp.toString());
                if (inAppAction != null) {
                    intent.putExtra("StatisticInAppService.EXTRA_ACTION", inAppAction.toString());
                }
                intentHidden.putExtra("StatisticInAppService.EXTRA_INTENT_ACTION", intent);
            }
            // A null inApp throws here or above; the catch then logs it and the method returns
            // null instead of a partly built intent.
            intentHidden.putExtra("StatisticInAppService.EXTRA_INAPP_ID", inApp.getInAppId());
        } catch (Exception e) {
            mLog.e(ErrorUtils.showErrorMessage(ErrorCode.GENERAL_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
            return null;
        }
        return intentHidden;
    }

}
