/*
 * Holds one seat of a seat layout: its grid row and column, seat number, type, position and two
 * flags. It is Serializable, so Java serialization writes all of these fields, including the enum
 * type. The full constructor sets every field except the selection flag, which starts false and
 * changes only through setSelected.
 */
package com.daltetra.alsa.datamodel;

import java.io.Serializable;

public class SeatDM implements Serializable {

    private SeatTypeEnum mType;
    private int mRow;
    private int mColumn;
    private boolean mSelected;
    private int mNumber;

    /**
     * Set only by the full constructor or setFakeSeat, and read back only through isFakeSeat.
     */
    private boolean mFakeSeat;
    private int mPosition;

    public SeatDM() {
    }

    public SeatDM(int mRow, int mColumn, int number, SeatTypeEnum mType, int position, boolean fakeSeat) {
        this.mRow = mRow;
        this.mColumn = mColumn;
        this.mNumber = number;
        this.mType = mType;
        this.mPosition = position;
        this.mFakeSeat = fakeSeat;
    }

    public SeatTypeEnum getType() {
        return mType;
    }

    public void setType(SeatTypeEnum type) {
        this.mType = type;
    }

    public int getRow() {
        return mRow;
    }

    public void setRow(int mRow) {
        this.mRow = mRow;
    }

    public int getColumn() {
        return mColumn;
    }

    public void setColumn(int mColumn) {
        this.mColumn = mColumn;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    /**
     * Only a seat of type libre counts as selectable, so any other type, or a null type, gives
     * false. The selected flag plays no part in this check.
     */
    public boolean isSelectable() {
        return mType == SeatTypeEnum.libre;
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int mNumber) {
        this.mNumber = mNumber;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public boolean isFakeSeat() {
        return mFakeSeat;
    }

    public void setFakeSeat(boolean fakeSeat) {
        this.mFakeSeat = fakeSeat;
    }
}
