/*
 * Open-return calendar view type; it adds no methods to CalendarBookingView and carries the @Keep
 * annotation.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingView;

import annotations.Keep;

@Keep
public interface OpenReturnCalendarBookingView extends CalendarBookingView {

}
