/*
 * Wraps one InAppMessage with display timing and links to the SDK's InternalIamManager, which the
 * constructor looks up only while the SDK is initializing or ready. The timer pairs two clocks:
 * messageResumed records the first show time in wall-clock millis and a monotonic resume baseline,
 * messagePaused and stopMessageTimer add the span since that baseline, and messageFinished hands
 * the event to the manager. Without a manager each dependent method falls back: canDisplay is
 * false, image handler, typeface and intent are null, the status bar color is transparent, and
 * finishing does nothing. Parcel support keeps timing state across recreation.
 */
package com.salesforce.marketingcloud.messages.iam;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.MCLogger;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.UrlHandler;
import com.salesforce.marketingcloud.media.ImageHandler;

import java.util.Date;

/**
 * Contains both the {@link InAppMessage} an app developer opted to display, and convenience methods for accessing
 * the different components of effecting the display, dismissal, and analytics track of the message.
 * <p>
 * When the message finishes, the tracked data is handed off to {@link InternalIamManager}.
 */
class MessageHandler implements Parcelable {

    private static final String TAG = MCLogger.createTag("MessageHandler");
    /**
     * -1 means the message has not been resumed yet; otherwise it holds the wall-clock epoch
     * millis of the first resume.
     */
    private long displayTime = -1;
    private long displayDuration;
    /**
     * Cleared by stopMessageTimer so later pauses no longer add time.
     */
    private boolean trackTime = true;
    /**
     * SystemClock.elapsedRealtime at the latest resume; it is not parcelled, so a restored handler
     * holds 0 here until messageResumed runs.
     */
    private long elapsedAtResume;
    private InternalIamManager internalIamManager;

    @NonNull private final InAppMessage message;

    MessageHandler(@NonNull InAppMessage message) {
        this.message = message;
        if (MarketingCloudSdk.isInitializing() || MarketingCloudSdk.isReady()) {
            @Nullable final MarketingCloudSdk instance = MarketingCloudSdk.getInstance();
            if (instance != null) {
                this.internalIamManager = (InternalIamManager) instance.getInAppMessageManager();
            }
        }
    }

    /**
     * Adds the time since the last resume using the monotonic clock, e.g. resume at 1000 and pause
     * at 4000 adds 3000 ms; a later resume at 10000 and stop at 12000 brings the total to 5000.
     */
    private void pauseTimer() {
        if (this.trackTime) {
            this.displayDuration += (SystemClock.elapsedRealtime() - elapsedAtResume);
        }
    }

    boolean canDisplay() {
        return this.message != null && this.internalIamManager != null && internalIamManager.canDisplay(this.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Provides the time the {@link InAppMessage} has been displayed.
     *
     * @return the amount of time the {@link InAppMessage} has been displayed
     */
    public long getDisplayDuration() {
        return this.displayDuration;
    }

    Date getDisplayTime() {
        return new Date(this.displayTime);
    }

    @NonNull
    public InAppMessage getMessage() {
        return message;
    }

    public @Nullable ImageHandler imageHandler() {
        return (this.internalIamManager != null) ? this.internalIamManager.imageHandler() : null;
    }

    void messageFinished(@Nullable MessageCompletedEvent event) {
        if (this.internalIamManager != null) {
            this.internalIamManager.handleMessageFinished(
                    this.message, event == null ? MessageCompletedEvent.unknown() : event
            );
        }
    }

    void messagePaused() {
        pauseTimer();
    }

    void messageResumed() {
        // Only the first resume sets displayTime, so later resumes keep the original start.
        if (this.displayTime == -1) {
            this.displayTime = System.currentTimeMillis();
        }

        this.elapsedAtResume = SystemClock.elapsedRealtime();
    }

    @Nullable
    PendingIntent pendingIntentForButton(@NonNull Context context, @NonNull InAppMessage.Button button) {
        PendingIntent pendingIntent = null;
        final String uriString = button.action();
        // Only url buttons with a non-null action get an intent; a missing manager or url handler,
        // or an exception from the handler (which is logged), yields null.
        if (button.actionType() == InAppMessage.Button.ActionType.url && uriString != null
                && this.internalIamManager != null) {
            final UrlHandler urlHandler = this.internalIamManager.urlHandler();
            if (urlHandler != null) {
                try {
                    pendingIntent = urlHandler.handleUrl(context, uriString, "action");
                } catch (Exception e) {
                    MCLogger.e(TAG, e, "Exception thrown by %s while handling url", urlHandler.getClass().getName());
                }
            }
        }

        return pendingIntent;
    }

    int statusBarColor() {
        return (internalIamManager != null) ? internalIamManager.getStatusBarColor() : Color.TRANSPARENT;
    }

    void stopMessageTimer() {
        pauseTimer();
        this.trackTime = false;
    }

    public @Nullable Typeface typeface() {
        return (this.internalIamManager != null) ? this.internalIamManager.getTypeface() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
        dest.writeLong(this.displayTime);
        dest.writeLong(this.displayDuration);
        dest.writeInt(this.trackTime ? 1 : 0);
    }

    /**
     * Goes through the main constructor so the manager is looked up again from the SDK; reads must
     * follow the order used in writeToParcel.
     */
    protected MessageHandler(Parcel in) {
        this((InAppMessage) in.readParcelable(InAppMessage.class.getClassLoader()));
        this.displayTime = in.readLong();
        this.displayDuration = in.readLong();
        this.trackTime = in.readInt() == 1;
    }

    public static final Creator<MessageHandler> CREATOR = new Creator<MessageHandler>() {
        @Override
        public MessageHandler createFromParcel(Parcel source) {
            return new MessageHandler(source);
        }

        @Override
        public MessageHandler[] newArray(int size) {
            return new MessageHandler[size];
        }
    };
}
