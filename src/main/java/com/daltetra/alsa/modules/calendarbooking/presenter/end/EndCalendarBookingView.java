/*
 * View contract for the end-date calendar, adding range display, the canSelectEnd flag and
 * interceptor setup to CalendarBookingView.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingView;

import java.util.Date;

import annotations.Keep;

@Keep
public interface EndCalendarBookingView extends CalendarBookingView {

    /**
     * EndCalendarBookingActivity returns this flag as the result of each intercepted cell click.
     */
    void setCanSelectEnd(boolean canSelectEnd);

    void showRange(Date startDate, Date endDate);

    /**
     * Installs the interceptor for calendar cell clicks.
     * */
    void setupCellInterceptor();
}
