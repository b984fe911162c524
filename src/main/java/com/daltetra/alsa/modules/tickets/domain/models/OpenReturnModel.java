/*
 * Decides whether a return date marks an open return by parsing it as a date and checking its
 * year.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;

import java.util.Calendar;

public class OpenReturnModel {
    public static boolean isOpenReturn(String returnDate) {
        if (returnDate == null || returnDate.isEmpty())
            return false;
        DateModel dateModel = new DateModel(returnDate, FormatDateModel.FORMAT_DATE_ISO_ES);
        Calendar returnCalendar = dateModel.getCalendar();
        // Any parsed year below 1990 gives true; 1990 or later gives false.
        return returnCalendar.get(Calendar.YEAR) < 1990;
    }
}
