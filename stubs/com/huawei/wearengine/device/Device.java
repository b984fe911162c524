// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
package com.huawei.wearengine.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wear Engine's Device carries more fields, such as a UUID; this stub keeps and parcels only name
 * and connection state.
 */
public class Device implements Parcelable {
    private String name;
    private boolean connected;

    public Device(String name, boolean connected) {
        this.name = name;
        this.connected = connected;
    }

    protected Device(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public String getName() {
        return name;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(connected ? 1 : 0);
    }

    public void readFromParcel(Parcel in) {
        name = in.readString();
        connected = in.readInt() != 0;
    }
}
