/*
 * Wraps an Android Location so it can cross a Parcel. writeToParcel writes the provider, times, a
 * placeholder byte, coordinates, accuracy values and extras in a fixed order, and the Parcel
 * constructor reads them back in exactly that order into a new Location. Any field added, removed
 * or reordered on one side must change identically on the other, or every later value is read from
 * the wrong position.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLocation implements Parcelable {


    public ParcelableLocation() {
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        Location location = this.location;
        if (location != null) {
            String provider = location.getProvider();
            // A null provider is written as an empty string, so the reading side always gets a
            // string.
            if (provider == null) {
                provider = "";
            }

            dest.writeString(provider);
            // Wall-clock time first, then elapsed realtime nanos; the constructor reads these two
            // longs in the same order.
            dest.writeLong(location.getTime());
            dest.writeLong(location.getElapsedRealtimeNanos());
            // placeholder byte, read back and ignored
            dest.writeByte((byte) 0);
            dest.writeDouble(location.getLatitude());
            dest.writeDouble(location.getLongitude());
            dest.writeDouble(location.getAltitude());
            dest.writeFloat(location.getSpeed());
            dest.writeFloat(location.getBearing());
            dest.writeFloat(location.getAccuracy());
            dest.writeFloat(location.getVerticalAccuracyMeters());
            dest.writeFloat(location.getSpeedAccuracyMetersPerSecond());
            dest.writeFloat(location.getBearingAccuracyDegrees());
            // Extras go last, matching the final readBundle in the constructor.
            dest.writeBundle(location.getExtras());
        }
    }

    public final Location getLocation() {
        return location;
    }

    private Location location;

    public static final Parcelable.Creator<ParcelableLocation> CREATOR = new Parcelable.Creator() {
        public ParcelableLocation createFromParcel(Parcel inp) {
            return new ParcelableLocation(inp);
        }

        public ParcelableLocation[] newArray(int size) {
            return new ParcelableLocation[size];
        }
    };

    public ParcelableLocation(Location location) {
        this.location = location;
    }

    public ParcelableLocation(Parcel inp) {
        // The field is still null here in a fresh object, so a new Location is always created,
        // named after the provider string just read.
        if (location == null) {
            location = new Location(inp.readString());
        }

        location.setTime(inp.readLong());
        location.setElapsedRealtimeNanos(inp.readLong());
        // Discards the placeholder byte so the next read starts at the latitude double.
        inp.readByte();

        location.setLatitude(inp.readDouble());
        location.setLongitude(inp.readDouble());
        location.setAltitude(inp.readDouble());
        location.setSpeed(inp.readFloat());
        location.setBearing(inp.readFloat());
        location.setAccuracy(inp.readFloat());
        location.setVerticalAccuracyMeters(inp.readFloat());
        location.setSpeedAccuracyMetersPerSecond(inp.readFloat());
        location.setBearingAccuracyDegrees(inp.readFloat());

        // Uses this class's loader so the bundle can rebuild its values.
        location.setExtras(inp.readBundle(ParcelableLocation.class.getClassLoader()));
    }
}
