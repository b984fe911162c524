package com.daltetra.mcmsdk.views;

import android.app.Notification;
import android.content.res.Resources;
import android.widget.RemoteViews;

public class BigPictureLongSummaryBuilder extends Notification.BigPictureStyle {

    // Lets the system "text" view of the collapsed notification span two lines instead of one.
    @Override
    protected RemoteViews getStandardView(int layoutResId) {
        RemoteViews contentView = super.getStandardView(layoutResId);
        // The platform "text" id is not public, so it is resolved by name at runtime.
        int id = Resources.getSystem().getIdentifier("text", "id", "android");
        contentView.setBoolean(id, "setSingleLine", false);
        // Must come after setSingleLine(false), which resets the maximum line count.
        contentView.setInt(id, "setLines", 2);
        return contentView;
    }
}
