// Stand-in for the Salesforce Marketing Cloud SDK's in-app message model (not served by any
// registry); only the parts its callers in the tree use.
package com.salesforce.marketingcloud.messages.iam;

import android.os.Parcel;
import android.os.Parcelable;

public final class InAppMessage {
    private InAppMessage() {
    }

    /** Horizontal alignment of a message's text. */
    public enum Alignment {
        start,
        center,
        end
    }

    /** A button of the message, as reported back when it was clicked. */
    public static final class Button implements Parcelable {
        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel in) {
                return new Button(in.readString(), in.readString());
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };

        private final String id;
        private final String text;

        public Button(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String id() {
            return id;
        }

        public String text() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(text);
        }
    }
}
