/*
 * Holds three int positions across view state save and restore, on top of the superclass's saved
 * state. The view fills the fields through the setters before saving. writeToParcel writes them
 * after the parent state, and the private Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {
    /**
     * The platform uses CREATOR to rebuild the state from a Parcel, and newArray gives it typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<PositionSavedState> CREATOR =
            new Parcelable.Creator<PositionSavedState>() {
                @Override
                public PositionSavedState createFromParcel(Parcel in) {
                    return new PositionSavedState(in);
                }

                @Override
                public PositionSavedState[] newArray(int size) {
                    return new PositionSavedState[size];
                }
            };
    private int position;
    private int selectedPosition;
    private int scrollPosition;

    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent state must go first, because super(in) in the Parcel constructor reads it
        // from the front of the stream.
        super.writeToParcel(dest, flags);
        // The write order is position, selectedPosition, scrollPosition. It must match the read
        // order below, or the values come back swapped.
        dest.writeInt(position);
        dest.writeInt(selectedPosition);
        dest.writeInt(scrollPosition);
    }

    private PositionSavedState(Parcel in) {
        super(in);
        this.position = in.readInt();
        this.selectedPosition = in.readInt();
        this.scrollPosition = in.readInt();
    }
}
