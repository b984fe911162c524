/*
 * Gets and sets a single Parcelable value held by the implementor.
 */
package app.parcel;

import android.os.Parcelable;

public interface ParcelableHolder {

    Parcelable getParcelable();

    void setParcelable(Parcelable parcelable);
}
