/*
 * Models one bus journey offer parsed by Gson: its legs (LinkDM), promotions, seats and
 * ciclo/fauna availability. Display fields such as the real origin and destination names and the
 * kind and direction enums are set only in code. getContentDescription builds a spoken
 * accessibility sentence from the first leg's departure, the last leg's arrival, the journey kind,
 * the first leg's service letter and the outward fare. getLineTypeFromLink uses the same
 * letter-to-label table for any single leg.
 */
package com.daltetra.alsa.datamodel;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ExpeditionDM {
    @SerializedName("id")
    private int mID;
    @SerializedName("origCityName")
    private String mOrigName;
    @SerializedName("destCityName")
    private String mDestName;
    @SerializedName("interchangeName")
    private String mLinkName;

    /**
     * These are never filled from JSON, only through the constructor or setters.
     * getContentDescription lowercases both, so they must be non-null before it runs.
     */
    private String mRealOrigName;
    private String mRealDestName;

    private ExpeditionKindEnum mKind; // Tipo de trayecto (Con trasbordos...)
    private ExpeditionTypeEnum mType; // Tipo de vuelta (Ida, Vuelta)

    /**
     * Boxed so it can stay null when the key is absent. setGoingPrice, however, only takes a
     * primitive float.
     */
    @SerializedName("fareIfOutward")
    private Float mGoingPrice;
    /**
     * Seats arrive as text. The full constructor converts its int argument with String.valueOf, so
     * 12 becomes "12".
     */
    @SerializedName("seats")
    private String mFreeSeats;

    @SerializedName("links")
    private ArrayList<LinkDM> mLinks;
    @SerializedName("promotions")
    private ArrayList<PromotionDM> mPromotionList;
    private ArrayList<PassengerDM> mTravelers;

    /**
     * The ciclo and fauna counts are boxed Integers, so they are null when the JSON omits them.
     */
    @SerializedName("ciclo")
    private Integer mAvailableCiclo;

    @SerializedName("fauna")
    private Integer mAvailableFauna;
    @SerializedName("interchangeType")
    private String mTipoEnlace;

    public ExpeditionDM() {
    }

    /**
     * Builds an expedition in code rather than from JSON. Links, promotions and travellers stay
     * null here, so getLinks returns null until they are set elsewhere.
     */
    public ExpeditionDM(int id, String origName, String destName, String linkName,
                        String realOrigName, String realDestName,
                        ExpeditionKindEnum kind, ExpeditionTypeEnum type, float goingPrice, float roundTripPrice,
                        int freeSeats) {

        mID = id;
        mOrigName = origName;
        mDestName = destName;
        mLinkName = linkName;

        mRealOrigName = realOrigName;
        mRealDestName = realDestName;

        mKind = kind;

        mGoingPrice = goingPrice;

        mType = type;

        mFreeSeats = String.valueOf(freeSeats);
    }

    public ArrayList<LinkDM> getLinks() {
        return mLinks;
    }

    public String getLinkName() {
        return mLinkName;
    }

    public void setLinkName(String linkName) {
        mLinkName = linkName;
    }

    public Float getGoingPrice() {
        return mGoingPrice;
    }

    public void setGoingPrice(float goingPrice) {
        mGoingPrice = goingPrice;
    }

    public String getFreeSeats() {
        return mFreeSeats;
    }

    public void setFreeSeats(String freeSeats) {
        mFreeSeats = freeSeats;
    }

    public ArrayList<PassengerDM> getTravelers() {
        return mTravelers;
    }

    public void setTravelers(ArrayList<PassengerDM> travelers) {
        mTravelers = travelers;
    }

    public int getId() {
        return mID;
    }

    public void setId(int id) {
        mID = id;
    }

    public ExpeditionKindEnum getKind() {
        return mKind;
    }

    public void setKind(ExpeditionKindEnum kind) {
        mKind = kind;
    }

    public ExpeditionTypeEnum getType() {
        return mType;
    }

    public void setType(ExpeditionTypeEnum type) {
        mType = type;
    }

    public String getOrigName() {
        return mOrigName;
    }

    public void setOrigName(String origShortName) {
        mOrigName = origShortName;
    }

    public String getDestName() {
        return mDestName;
    }

    public void setDestName(String destShortName) {
        mDestName = destShortName;
    }

    public String getRealOrigName() {
        return mRealOrigName;
    }

    public void setRealOrigName(String realOrigName) {
        mRealOrigName = realOrigName;
    }

    public String getRealDestName() {
        return mRealDestName;
    }

    public void setRealDestName(String realDestName) {
        mRealDestName = realDestName;
    }

    public String getContentDescription(Context context) {
        // Departure comes from the first leg and arrival from the last, so a multi-leg trip reads
        // as one span. The list must be non-empty and both Calendars already set, for example by
        // LinkDM's formatted-time getters.
        Calendar cal = getLinks().get(0).getDepartureDate();
        Calendar cal2 = getLinks().get(mLinks.size() - 1).getArrivalDate();
        String[] arrayKindOfExpeditions = context.getResources().getStringArray(R.array.expedition_kinds);
        String busKind = "";
        // The first leg's service letter picks the label: C, N and E map to indexes 0 to 2, P maps
        // to index 4, and any other non-null letter maps to index 3.
        if (mLinks.get(0).getmLineTypeStr().equals("C")) {
            busKind = context.getResources().getStringArray(R.array.line_types)[0];
        } else if (mLinks.get(0).getmLineTypeStr().equals("N")) {
            busKind = context.getResources().getStringArray(R.array.line_types)[1];
        } else if (mLinks.get(0).getmLineTypeStr().equals("E")) {
            busKind = context.getResources().getStringArray(R.array.line_types)[2];
        } else if (mLinks.get(0).getmLineTypeStr().equals("P")) {
            busKind = context.getResources().getStringArray(R.array.line_types)[4];
        } else {
            busKind = context.getResources().getStringArray(R.array.line_types)[3];
        }
        String kindOfExpedition = "";
        // Kinds map to expedition_kinds in enum order. A null kind matches no branch and leaves
        // the text empty.
        if (getKind() == ExpeditionKindEnum.None) {
            kindOfExpedition = arrayKindOfExpeditions[0];
        } else if (getKind() == ExpeditionKindEnum.Combined) {
            kindOfExpedition = arrayKindOfExpeditions[1];
        } else if (getKind() == ExpeditionKindEnum.Transfer) {
            kindOfExpedition = arrayKindOfExpeditions[2];
        }

        // Hour and minute are joined by a space, so 9:05 reads "9 5". The fare's decimal point
        // becomes " con ", so 12.5 reads "12 con 5". Months are looked up by Calendar.MONTH, which
        // counts January as 0.
        String contentDescription = MessageFormat.format(context.getString(R.string.accessibility_expedition_description),
                getRealOrigName().toLowerCase(), getRealDestName().toLowerCase(),
                cal.get(Calendar.DATE), context.getResources().getStringArray(R.array.months)[cal.get(Calendar.MONTH)],
                cal.get(Calendar.HOUR_OF_DAY) + " " + cal.get(Calendar.MINUTE),
                cal2.get(Calendar.DATE), context.getResources().getStringArray(R.array.months)[cal2.get(Calendar.MONTH)],
                cal2.get(Calendar.HOUR_OF_DAY) + " " + cal2.get(Calendar.MINUTE),
                kindOfExpedition, busKind, (getGoingPrice() + "").replace(".", " con "));

        return contentDescription;
    }

    public ArrayList<PromotionDM> getPromotionList() {
        return mPromotionList;
    }

    /**
     * Appends instead of replacing and creates the list on first use, so repeated calls accumulate
     * promotions, duplicates included.
     */
    public void setPromotion(PromotionDM promotion) {
        if (mPromotionList == null) {
            mPromotionList = new ArrayList<>();
        }
        mPromotionList.add(promotion);
    }

    public Integer getmAvailableCiclo() {
        return mAvailableCiclo;
    }

    public void setmAvailableCiclo(Integer mAvailableCiclo) {
        this.mAvailableCiclo = mAvailableCiclo;
    }

    public Integer getmAvailableFauna() {
        return mAvailableFauna;
    }

    public void setmAvailableFauna(Integer mAvailableFauna) {
        this.mAvailableFauna = mAvailableFauna;
    }

    public String getmTipoEnlace() {
        return mTipoEnlace;
    }

    /**
     * Applies the same letter-to-index table as getContentDescription, but to the leg at posLink,
     * which must lie within the list bounds.
     */
    public static String getLineTypeFromLink(int posLink, ArrayList<LinkDM> linkList, Context ctx) {
        String busKind = "";
        if (linkList.get(posLink).getmLineTypeStr().equals("C")) {
            busKind = ctx.getResources().getStringArray(R.array.line_types)[0];
        } else if (linkList.get(posLink).getmLineTypeStr().equals("N")) {
            busKind = ctx.getResources().getStringArray(R.array.line_types)[1];
        } else if (linkList.get(posLink).getmLineTypeStr().equals("E")) {
            busKind = ctx.getResources().getStringArray(R.array.line_types)[2];
        } else if (linkList.get(posLink).getmLineTypeStr().equals("P")) {
            busKind = ctx.getResources().getStringArray(R.array.line_types)[4];
        } else {
            busKind = ctx.getResources().getStringArray(R.array.line_types)[3];
        }

        return busKind;
    }
}
