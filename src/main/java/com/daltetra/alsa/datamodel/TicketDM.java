/*
 * Models one ticket, filled either directly through the full constructor or by Gson, whose
 * annotated fields arrive as raw codes and strings. After Gson parsing, buildTicket derives the
 * fields that have no annotated key: the line type from busType, the dashed ticket number from the
 * four codes, and the expedition type from direction. buildTicket does not touch the Calendar
 * dates, mID or position, and no code here turns the date and time strings into Calendars. Most
 * fields have two accessor pairs, one plain and one m-prefixed, and both reach the same field.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class TicketDM {


    @SerializedName("origin")
    private int mOrigCityId;

    @SerializedName("dest")
    private int mDestCityId;

    @SerializedName("origName")
    private String mOrigCityName;

    @SerializedName("destName")
    private String mDestCityName;

    /**
     * company, product, admonSerie and ticket are the four codes joined with dashes into
     * mTicketNumber. For example, 1, 23, 4 and 5678 give 1-23-4-5678.
     */
    @SerializedName("company")
    private int mCompanyCode;

    @SerializedName("product")
    private int mProductCode;

    @SerializedName("admonSerie")
    private int mAdmonCode;

    @SerializedName("ticket")
    private int mTicketCode;


    @SerializedName("bookingReference")
    private String mTicketLocator;

    /**
     * Has no SerializedName, and no code in this class builds it from mDepartureDateStr and
     * mDepartureTimeStr. The constructor and setters are what set it here; mArrivalDate follows
     * the same rule.
     */
    private Calendar mDepartureDate;

    private Calendar mArrivalDate;

    @SerializedName("passengerName")
    private String mPassengerName;

    /**
     * Set by the constructor or derived by buildTicket from mBusTypeStr.
     */
    private LineTypeEnum mLineType;

    /**
     * Bus identifier text from busTicket, separate from mLineType, which comes from busType.
     */
    @SerializedName("busTicket")
    private String mBusNumber;

    /**
     * The seat number is kept as text. JSON pax arrives as a string, and the constructor converts
     * its int argument with String.valueOf, so 12 becomes "12".
     */
    @SerializedName("pax")
    private String mSeatNumber;

    /**
     * Set by the constructor, or derived by buildTicket from mExpeditionTypeStr.
     */
    private ExpeditionTypeEnum mExpeditionType;

    /**
     * Set by the constructor or buildTicket. setTicketNumber replaces it directly without changing
     * the four codes, and the next buildTicket call overwrites it again.
     */
    private String mTicketNumber;

    /**
     * The only field without an m prefix; it is used only by getPosition and setPosition.
     */
    private int position;

    /**
     * Reached through both getId/setId and getmID/setmID.
     */
    private int mID;

    /**
     * Raw direction code that buildTicket maps to mExpeditionType.
     */
    @SerializedName("direction")
    private String mExpeditionTypeStr;

    @SerializedName("departureDate")
    private String mDepartureDateStr;

    @SerializedName("departureTime")
    private String mDepartureTimeStr;

    @SerializedName("arrivalDate")
    private String mArrivalDateStr;

    @SerializedName("arrivalTime")
    private String mArrivalTimeStr;

    @SerializedName("passengerNif")
    private String mPassengerNif;

    /**
     * Raw bus-type code that buildTicket maps to mLineType.
     */
    @SerializedName("busType")
    private String mBusTypeStr;


    /**
     * Gson and callers that fill fields through setters use this constructor. buildTicket must
     * follow once busType and direction are set, because both are read without null checks.
     */
    public TicketDM() {

    }

    /**
     * Builds a complete ticket without buildTicket: it stores the dates and enums directly and
     * forms mTicketNumber itself. It leaves the raw string fields null (direction, date and time
     * strings, busType and passengerNif), so a later buildTicket call throws NullPointerException
     * at mBusTypeStr.
     */
    public TicketDM(int mOrigCityId, int mDestCityId, String mOrigCityName, String mDestCityName, int mCompanyCode, int mProductCode, int mAdmonCode, int mTicketCode, String mTicketLocator, Calendar mDepartureDate, Calendar mArrivalDate, String mPassengerName, LineTypeEnum mLineType, String mBusNumber,int mSeatNumber, ExpeditionTypeEnum mExpeditionType) {
        this.mOrigCityId = mOrigCityId;
        this.mDestCityId = mDestCityId;
        this.mOrigCityName = mOrigCityName;
        this.mDestCityName = mDestCityName;
        this.mCompanyCode = mCompanyCode;
        this.mProductCode = mProductCode;
        this.mAdmonCode = mAdmonCode;
        this.mTicketCode = mTicketCode;
        this.mTicketLocator = mTicketLocator;
        this.mDepartureDate = mDepartureDate;
        this.mArrivalDate = mArrivalDate;
        this.mPassengerName = mPassengerName;
        this.mLineType = mLineType;
        this.mBusNumber = mBusNumber;
        this.mSeatNumber = String.valueOf(mSeatNumber);
        setExpeditionType(mExpeditionType);
        // Integer codes concatenate as decimal text, so codes 2, 10, 3 and 400 give 2-10-3-400. A
        // negative code brings its own minus sign, which adds an extra dash.
        this.mTicketNumber = mCompanyCode + "-" + mProductCode + "-" + mAdmonCode + "-" + mTicketCode;

    }

    /**
     * setId and setmID write the same mID field.
     */
    public void setId(int id) {
        this.mID = id;
    }

    public int getId() {
        return mID;
    }

    public int getOrigCityId() {
        return mOrigCityId;
    }

    public void setOrigCityId(int mOrigCityID) {
        this.mOrigCityId = mOrigCityID;
    }

    public int getDestCityId() {
        return mDestCityId;
    }

    public void setDestCityId(int mDestCityId) {
        this.mDestCityId = mDestCityId;
    }

    public String getOrigCityName() {
        return mOrigCityName;
    }

    public void setOrigCityName(String mOrigCityName) {
        this.mOrigCityName = mOrigCityName;
    }

    public String getDestCityName() {
        return mDestCityName;
    }

    public void setDestCityName(String mDestCityName) {
        this.mDestCityName = mDestCityName;
    }

    public int getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(int mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public int getProductCode() {
        return mProductCode;
    }

    public void setProductCode(int mProductCode) {
        this.mProductCode = mProductCode;
    }

    public int getAdmonCode() {
        return mAdmonCode;
    }

    public void setAdmonCode(int mAdmonCode) {
        this.mAdmonCode = mAdmonCode;
    }

    public int getTicketCode() {
        return mTicketCode;
    }

    public void setTicketCode(int mTicketCode) {
        this.mTicketCode = mTicketCode;
    }

    public Calendar getDepartureDate() {
        return mDepartureDate;
    }

    public void setDepartureDate(Calendar mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    public Calendar getArrivalDate() {
        return mArrivalDate;
    }

    public void setArrivalDate(Calendar mArrivalDate) {
        this.mArrivalDate = mArrivalDate;
    }

    public LineTypeEnum getLineType() {
        return mLineType;
    }

    public void setLineType(LineTypeEnum mLineType) {
        this.mLineType = mLineType;
    }

    public String getBusNumber() {
        return mBusNumber;
    }

    public void setBusNumber(String mBusNumber) {
        this.mBusNumber = mBusNumber;
    }

    public String getSeatNumber() {
        return mSeatNumber;
    }

    public void setSeatNumber(String mSeatNumber) {
        this.mSeatNumber = mSeatNumber;
    }

    public ExpeditionTypeEnum getExpeditionType() {
        return mExpeditionType;
    }

    public void setExpeditionType(ExpeditionTypeEnum mExpeditionType) {
        this.mExpeditionType = mExpeditionType;
    }

    public String getTicketLocator() {
        return mTicketLocator;
    }

    public void setTicketLocator(String mIdentifier) {
        this.mTicketLocator = mIdentifier;
    }

    public String getTicketNumber() {
        return mTicketNumber;
    }

    public void setTicketNumber(String mTicketNumber) {
        this.mTicketNumber = mTicketNumber;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }



    /**
     * From here on, the m-prefixed accessors duplicate the plain ones above and share the same
     * fields, so a write through either name is seen through both. The raw date, time, NIF,
     * bus-type and direction strings have only m-prefixed accessors.
     */
    public int getmID() {
        return mID;
    }

    public void setmID(int mID) {
        this.mID = mID;
    }

    public int getmOrigCityId() {
        return mOrigCityId;
    }

    public void setmOrigCityId(int mOrigCityId) {
        this.mOrigCityId = mOrigCityId;
    }

    public int getmDestCityId() {
        return mDestCityId;
    }

    public void setmDestCityId(int mDestCityId) {
        this.mDestCityId = mDestCityId;
    }

    public String getmOrigCityName() {
        return mOrigCityName;
    }

    public void setmOrigCityName(String mOrigCityName) {
        this.mOrigCityName = mOrigCityName;
    }

    public String getmDestCityName() {
        return mDestCityName;
    }

    public void setmDestCityName(String mDestCityName) {
        this.mDestCityName = mDestCityName;
    }

    public int getmCompanyCode() {
        return mCompanyCode;
    }

    public void setmCompanyCode(int mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public int getmProductCode() {
        return mProductCode;
    }

    public void setmProductCode(int mProductCode) {
        this.mProductCode = mProductCode;
    }

    public int getmAdmonCode() {
        return mAdmonCode;
    }

    public void setmAdmonCode(int mAdmonCode) {
        this.mAdmonCode = mAdmonCode;
    }

    public int getmTicketCode() {
        return mTicketCode;
    }

    public void setmTicketCode(int mTicketCode) {
        this.mTicketCode = mTicketCode;
    }

    public String getmTicketLocator() {
        return mTicketLocator;
    }

    public void setmTicketLocator(String mTicketLocator) {
        this.mTicketLocator = mTicketLocator;
    }

    public Calendar getmDepartureDate() {
        return mDepartureDate;
    }

    public void setmDepartureDate(Calendar mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    /**
     * These strings are stored exactly as received and are not parsed or checked here.
     */
    public String getmDepartureDateStr() {
        return mDepartureDateStr;
    }

    public void setmDepartureDateStr(String mDepartureDateStr) {
        this.mDepartureDateStr = mDepartureDateStr;
    }

    public String getmDepartureTimeStr() {
        return mDepartureTimeStr;
    }

    public void setmDepartureTimeStr(String mDepartureTimeStr) {
        this.mDepartureTimeStr = mDepartureTimeStr;
    }

    public String getmArrivalDateStr() {
        return mArrivalDateStr;
    }

    public void setmArrivalDateStr(String mArrivalDateStr) {
        this.mArrivalDateStr = mArrivalDateStr;
    }

    public String getmArrivalTimeStr() {
        return mArrivalTimeStr;
    }

    public void setmArrivalTimeStr(String mArrivalTimeStr) {
        this.mArrivalTimeStr = mArrivalTimeStr;
    }

    public Calendar getmArrivalDate() {
        return mArrivalDate;
    }

    public void setmArrivalDate(Calendar mArrivalDate) {
        this.mArrivalDate = mArrivalDate;
    }

    public String getmPassengerName() {
        return mPassengerName;
    }

    public void setmPassengerName(String mPassengerName) {
        this.mPassengerName = mPassengerName;
    }

    public String getmPassengerNif() {
        return mPassengerNif;
    }

    public void setmPassengerNif(String mPassengerNif) {
        this.mPassengerNif = mPassengerNif;
    }


    public String getmBusTypeStr() {
        return mBusTypeStr;
    }

    public void setmBusTypeStr(String mBusTypeStr) {
        this.mBusTypeStr = mBusTypeStr;
    }

    public LineTypeEnum getmLineType() {
        return mLineType;
    }

    public void setmLineType(LineTypeEnum mLineType) {
        this.mLineType = mLineType;
    }

    public String getmBusNumber() {
        return mBusNumber;
    }

    public void setmBusNumber(String mBusNumber) {
        this.mBusNumber = mBusNumber;
    }

    public String getmSeatNumber() {
        return mSeatNumber;
    }

    public void setmSeatNumber(String mSeatNumber) {
        this.mSeatNumber = mSeatNumber;
    }

    public ExpeditionTypeEnum getmExpeditionType() {
        return mExpeditionType;
    }

    public void setmExpeditionType(ExpeditionTypeEnum mExpeditionType) {
        this.mExpeditionType = mExpeditionType;
    }

    public String getmTicketNumber() {
        return mTicketNumber;
    }

    public void setmTicketNumber(String mTicketNumber) {
        this.mTicketNumber = mTicketNumber;
    }

    public String getmExpeditionTypeStr() {
        return mExpeditionTypeStr;
    }

    public void setmExpeditionTypeStr(String mExpeditionTypeStr) {
        this.mExpeditionTypeStr = mExpeditionTypeStr;
    }


    // Derives line type, ticket number and direction from the raw parsed fields
    public void buildTicket(){


        LineTypeEnum mLineT;

        // mBusTypeStr must be non-null, or equals throws NullPointerException. Only V, C, N and E
        // select their own line types; any other code, including lower-case "v" or an empty value,
        // falls back to Supra.
        if (mBusTypeStr.equals("V")){
            mLineT = LineTypeEnum.Supra;
        }else if (mBusTypeStr.equals("C")){
            mLineT = LineTypeEnum.SupraEconomy;
        }else if (mBusTypeStr.equals("N")){
            mLineT = LineTypeEnum.Normal;
        }else if (mBusTypeStr.equals("E")){
            mLineT = LineTypeEnum.Eurobus;
        }else{
            mLineT = LineTypeEnum.Supra;
        }
        // Uses the plain setter, which writes the same mLineType field as setmLineType.
        setLineType(mLineT);


        // Rebuilt from the current codes each call, overwriting any number set earlier; codes 1,
        // 23, 4 and 5678 give 1-23-4-5678.
        String mTnumber = getmCompanyCode() + "-" + getmProductCode() + "-" + getmAdmonCode() + "-" + getmTicketCode();
        setTicketNumber(mTnumber);

        // The match is exact and case-sensitive: only "I" gives Ida, and any other string, such as
        // "i" or "V", gives Vuelta. A null direction throws NullPointerException before any
        // expedition type is set, though the line type and ticket number above are already written
        // by then.
        setExpeditionType(getmExpeditionTypeStr().equals("I") ? ExpeditionTypeEnum.Ida :ExpeditionTypeEnum.Vuelta );



    }
}
