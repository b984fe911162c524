/*
 * Immutable, parcelable record of how an in-app message ended: a completion type string, the
 * clicked button if any, when display started and how long it lasted. Package-level factories pick
 * the type and whether a button is set, so only buttonClicked carries a button. The Parcel
 * constructor and CREATOR rebuild the event after it is written to a Parcel.
 */
package com.salesforce.marketingcloud.messages.iam;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class MessageCompletedEvent implements Parcelable {

    public static final String COMPLETION_EVENT_UNKNOWN = "unknown";
    public static final String COMPLETION_EVENT_AUTO_DISMISSED = "autoDismissed";
    public static final String COMPLETION_EVENT_DISMISSED = "dismissed";
    public static final String COMPLETION_EVENT_BUTTON_CLICKED = "buttonClicked";

    final String type;
    final InAppMessage.Button button;
    final long displayDuration;
    final Date displayTime;

    /**
     * Private so each event comes from a factory that pairs its type with a matching button or
     * null.
     */
    private MessageCompletedEvent(@NonNull String completionType, @NonNull Date displayStart, long duration,
            @Nullable InAppMessage.Button triggered) {
        this.type = completionType;
        this.displayDuration = duration;
        this.button = triggered;
        this.displayTime = displayStart;
    }

    static MessageCompletedEvent buttonClicked(@NonNull Date displayStart, long duration,
            @NonNull InAppMessage.Button triggered) {
        return new MessageCompletedEvent(COMPLETION_EVENT_BUTTON_CLICKED, displayStart, duration, triggered);
    }

    static MessageCompletedEvent autoDismissed(@NonNull Date displayStart, long duration) {
        return new MessageCompletedEvent(COMPLETION_EVENT_AUTO_DISMISSED, displayStart, duration, null);
    }

    static MessageCompletedEvent userDismissed(@NonNull Date displayStart, long duration) {
        return new MessageCompletedEvent(COMPLETION_EVENT_DISMISSED, displayStart, duration, null);
    }

    /**
     * Used when no real completion is known: display time is the current moment and duration is -1
     * rather than a measured span.
     */
    static MessageCompletedEvent unknown() {
        return new MessageCompletedEvent(COMPLETION_EVENT_UNKNOWN, new Date(), -1, null);
    }

    public @Nullable InAppMessage.Button getButton() {return button;}

    public long getDisplayDuration() {return displayDuration;}

    public @NonNull Date getDisplayTime() {return displayTime;}

    public @CompletionType String getType() {return type;}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order written here must match the read order in the Parcel constructor; the date is
     * stored as epoch milliseconds, and a null button is written as a null parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.button, flags);
        dest.writeLong(this.displayDuration);
        dest.writeLong(this.displayTime.getTime());
    }

    protected MessageCompletedEvent(Parcel in) {
        this.type = in.readString();
        this.button = in.readParcelable(InAppMessage.Button.class.getClassLoader());
        this.displayDuration = in.readLong();
        this.displayTime = new Date(in.readLong());
    }

    public static final Parcelable.Creator<MessageCompletedEvent> CREATOR = new Parcelable.Creator<MessageCompletedEvent>() {
        @Override
        public MessageCompletedEvent createFromParcel(Parcel source) {
            return new MessageCompletedEvent(source);
        }

        @Override
        public MessageCompletedEvent[] newArray(int size) {
            return new MessageCompletedEvent[size];
        }
    };

    /**
     * Source-retention StringDef lets lint check getType callers against the four constants;
     * nothing enforces it at runtime, so a type string read from a Parcel is returned unchecked.
     */
    @StringDef({ COMPLETION_EVENT_UNKNOWN, COMPLETION_EVENT_AUTO_DISMISSED, COMPLETION_EVENT_DISMISSED, COMPLETION_EVENT_BUTTON_CLICKED })
    @Retention(RetentionPolicy.SOURCE)
    @interface CompletionType {}
}
