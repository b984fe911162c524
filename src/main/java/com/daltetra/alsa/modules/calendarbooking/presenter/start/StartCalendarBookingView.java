/*
 * Adds one call to the shared calendar booking view, which the presenter uses to show the
 * change-return notice.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingView;

import annotations.Keep;

@Keep
public interface StartCalendarBookingView extends CalendarBookingView {

    void showChangeReturnNotice();
}
