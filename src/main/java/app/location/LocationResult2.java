/*
 * Parcelable list of device locations, each wrapped in ParcelableLocation so it can be written to
 * and read from a Parcel. Locations are added one at a time; nulls are dropped. getLocations
 * unwraps the list into plain Location objects, and getWrappedLocations returns the internal list
 * itself. writeToParcel and the Parcel constructor must stay paired: the list is written as a
 * typed list and read back with ParcelableLocation.CREATOR.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LocationResult2 implements Parcelable {

    public LocationResult2() {
        locations = new ArrayList<>();
    }

    /**
     * Returns the wrapped locations, skipping entries without a location.
     */
    public final java.util.ArrayList getLocations() {
        // Builds a new list on each call, so changes to the result do not touch the stored
        // wrappers.
        ArrayList locations = new ArrayList();

        Iterator<ParcelableLocation> iterator = this.locations.iterator();
        while (iterator.hasNext()) {
            Location location = iterator.next().getLocation();
            // A wrapper whose location is null is skipped, so the result can be shorter than the
            // wrapped list.
            if (location == null) {
                continue;
            }
            locations.add(location);
        }

        return locations;
    }

    public final List<ParcelableLocation> getWrappedLocations() {
        return locations;
    }

    public final void addLocation(Location location) {
        // Null input is ignored, so every wrapper created here holds a location.
        if (location == null) {
            return;
        }

        ParcelableLocation wrapped = new ParcelableLocation(location);
        // The field can be null after reading from a Parcel, so the list is recreated before
        // adding.
        if (locations == null) {
            locations = new ArrayList();
        }

        locations.add(wrapped);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof LocationResult2) {
            LocationResult2 locationResult = (LocationResult2) o;
            // ParcelableLocation does not override equals, so list elements are compared by
            // reference.
            return Objects.equals(locations, locationResult.locations);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(locations);
    }

    public String toString() {
        return "LocationResult{locations=" + locations + '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locations);
    }


    /**
     * Starts as an empty list in the no-argument constructor; a Parcel-built instance uses
     * whatever list the Parcel yields.
     */
    private List<ParcelableLocation> locations;

    public static final Parcelable.Creator<LocationResult2> CREATOR = new Parcelable.Creator() {
        public LocationResult2 createFromParcel(Parcel inp) {
            return new LocationResult2(inp);
        }

        public LocationResult2[] newArray(int size) {
            return new LocationResult2[size];
        }
    };


    protected LocationResult2(Parcel in) {
        // Reads the typed list that writeToParcel wrote, one ParcelableLocation per entry.
        locations = in.createTypedArrayList(ParcelableLocation.CREATOR);
    }

}
