/*
 * Models one leg of a journey. Gson fills the names, the service letter and the departure and
 * arrival date and time strings. The formatted-time getters parse those strings into Calendars and
 * cache them in mDepartureDate and mArrivalDate. Readers of getDepartureDate or getArrivalDate,
 * such as ExpeditionDM.getContentDescription, rely on those getters having run first or on the
 * Calendars having been set directly.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LinkDM {
    @SerializedName("originName")
    private String mOriginName;
    @SerializedName("destinationName")
    private String mDestinationName;

    /**
     * Expects a date string and a time string joined by one space, in day/month/year hour:minute
     * form. Text that does not match makes parse throw ParseException out of the getters.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    @SerializedName("departureDate")
    private String mDepartureDateStr;
    @SerializedName("departureTime")
    private String mDepartureTimeStr;
    @SerializedName("arrivalDate")
    private String mArrivalDateStr;
    @SerializedName("arrivalTime")
    private String mArrivalTimeStr;

    private Calendar mDepartureDate;
    private Calendar mArrivalDate;
    private int mLine;

    @SerializedName("serviceType")
    private String mLineTypeStr;

    public LinkDM() {
    }

    /**
     * Sets the Calendars directly and leaves the date and time strings null. A later
     * getFormattedDepartureTime then formats a fresh Calendar.getInstance() and leaves
     * mDepartureDate unchanged.
     */
    public LinkDM(int line, Calendar departureDate, Calendar arrivalDate, LineTypeEnum type) {
        mLine = line;
        mDepartureDate = departureDate;
        mArrivalDate = arrivalDate;
        // Stores the service-type letter that readers compare, C, N, E, V, P in enum order.
        mLineTypeStr = type == null ? null : String.valueOf("CNEVP".charAt(type.ordinal()));
    }

    public Calendar getDepartureDate() {
        return mDepartureDate;
    }

    public String getFormattedDepartureDate(){
        // Uses a two-digit year. mDepartureDate must be set before this call.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
        return   format.format(mDepartureDate.getTime());
    }
    public String getFormattedDepartureTime() throws ParseException {
        String formatTime = "HH:mm";

        Calendar calendar = Calendar.getInstance();
        // The parsed value is cached only when both strings are present. Otherwise the returned
        // text is the hour and minute of the current time.
        if (mDepartureDateStr!=null && mDepartureTimeStr!= null) {
            String departureString = mDepartureDateStr+" "+mDepartureTimeStr;
            calendar.setTime(mFormat.parse(departureString));
            mDepartureDate = calendar;
        }

        SimpleDateFormat format = new SimpleDateFormat(formatTime);
        return   format.format(calendar.getTime());
    }

    public String getFormattedArrivalTime() throws ParseException {
        String formatTime = "HH:mm";

        Calendar calendar = Calendar.getInstance();
        // An arrival time alone is enough. The date comes from the arrival date string, or from
        // the departure date when that is missing, which places the arrival on the departure day.
        if(mArrivalTimeStr!=null){
            if (mArrivalDateStr!=null) {
                String arrivalString = mArrivalDateStr + " " + mArrivalTimeStr;
                calendar.setTime(mFormat.parse(arrivalString));
            } else if (mDepartureDateStr!=null){
                String arrivalString = mDepartureDateStr + " " + mArrivalTimeStr;
                calendar.setTime(mFormat.parse(arrivalString));
            }
            // Caches whenever a time string exists. If neither date string is present, the cached
            // Calendar holds the current moment.
            mArrivalDate = calendar;
        }
        SimpleDateFormat format = new SimpleDateFormat(formatTime);
        return   format.format(calendar.getTime());
    }



    public void setDepartureDate(Calendar departureDate) {
        mDepartureDate = departureDate;
    }

    public Calendar getArrivalDate() {
        return mArrivalDate;
    }

    public void setArrivalDate(Calendar arrivalDate) {
        mArrivalDate = arrivalDate;
    }

    public int getLine() {
        return mLine;
    }

    public void setLine(int line) {
        mLine = line;
    }

    public String getmArrivalTimeStr() {
        return mArrivalTimeStr;
    }

    public String getmDepartureDateStr() {
        return mDepartureDateStr;
    }

    public String getmDepartureTimeStr() {
        return mDepartureTimeStr;
    }

    public String getmLineTypeStr() {
        return mLineTypeStr;
    }

    public String getmArrivalDateStr() {
        return mArrivalDateStr;
    }

    public void setmArrivalDateStr(String mArrivalDateStr) {
        this.mArrivalDateStr = mArrivalDateStr;
    }

    public void setmArrivalTimeStr(String mArrivalTimeStr) {
        this.mArrivalTimeStr = mArrivalTimeStr;
    }

    public void setmDepartureDateStr(String mDepartureDateStr) {
        this.mDepartureDateStr = mDepartureDateStr;
    }

    public void setmDepartureTimeStr(String mDepartureTimeStr) {
        this.mDepartureTimeStr = mDepartureTimeStr;
    }
}
