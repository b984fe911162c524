package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * One bus of a departure: its rows of four positions, the seat numbers and the drawing as given
 * by the server, and the seat grid built from them. "numering" is "S" for a numbered bus.
 */
public class BusDM {

    @SerializedName("numering")
    private String mNumering;
    @SerializedName("rows")
    private int mRows;
    @SerializedName("seats")
    private String mSeatsStr;
    @SerializedName("draw")
    private String mDraw;

    private transient SeatDM[][] mSeats;

    public String getmNumering() {
        return mNumering;
    }

    public boolean isNumbered() {
        return "S".equalsIgnoreCase(mNumering);
    }

    public void setNumbered(boolean numbered) {
        mNumering = numbered ? "S" : "N";
    }

    public int getmRows() {
        return mRows;
    }

    public int getRows() {
        return mRows;
    }

    public void setRows(int rows) {
        mRows = rows;
    }

    public String getmSeatsStr() {
        return mSeatsStr;
    }

    public String getmDraw() {
        return mDraw;
    }

    public SeatDM[][] getSeats() {
        return mSeats;
    }

    public void setSeats(SeatDM[][] seats) {
        mSeats = seats;
    }
}
