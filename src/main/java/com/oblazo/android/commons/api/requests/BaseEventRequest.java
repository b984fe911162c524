/*
 * Extends the base request with an eventAt timestamp that is always passed through DateUtils
 * normalization before it is stored.
 */
package com.oblazo.android.commons.api.requests;

import android.content.Context;

import com.oblazo.android.commons.utils.DateUtils;

public class BaseEventRequest extends BaseRequest {
    private String eventAt;

    public BaseEventRequest(Context context) {
        super(context);
    }

    public final String getEventAt() {
        return this.eventAt;
    }

    public final void setEventAt(String str) {
        // A null argument is replaced by the current date formatted by DateUtils, so
        // setEventAt(null) stamps the event with now; getEventAt stays null until setEventAt is
        // first called.
        if (str == null) {
            DateUtils.Companion companion = DateUtils.Companion;
            str = companion.getDateString(companion.getDateNow());
        }
        this.eventAt = DateUtils.Companion.normalizeDateString(str);
    }
}
