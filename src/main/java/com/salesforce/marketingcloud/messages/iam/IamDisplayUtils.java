/*
 * Static, stateless helpers that map in-app message style values onto Android views: color strings
 * to color ints with a resource fallback, text styling, a bordered rounded-rectangle background,
 * and alignment to a Gravity constant.
 */
package com.salesforce.marketingcloud.messages.iam;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class IamDisplayUtils {

    private IamDisplayUtils() {

    }

    /**
     * Every "0x" is turned into "#" so Color.parseColor accepts it, e.g. "0xFF336699" becomes
     * "#FF336699"; a null string or any parse failure returns the color from defaultColorRes
     * instead.
     */
    static int parseColor(@NonNull Context context, @Nullable String colorString, @ColorRes int defaultColorRes) {
        try {
            if (colorString != null) {
                return Color.parseColor(colorString.replace("0x", "#"));
            }
            return context.getResources().getColor(defaultColorRes);
        } catch (Exception e) {
            return context.getResources().getColor(defaultColorRes);
        }
    }

    static void applyTextSettings(TextView view, String text, int textColor, float fontSize, int gravity) {
        view.setText(text);
        view.setTextColor(textColor);
        // Size is applied in raw pixels, so fontSize must already be converted.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        view.setGravity(gravity);
    }

    static Drawable generateDrawable(int backgroundColor, float radius, int borderColor, float borderWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);
        // Stroke width takes whole pixels, so the border width is rounded, e.g. 1.5f gives 2 and
        // 0.4f gives 0.
        drawable.setStroke(Math.round(borderWidth), borderColor);
        return drawable;
    }

    static int alignmentToGravity(InAppMessage.Alignment alignment) {
        switch (alignment) {
            case center:
                return Gravity.CENTER;
            case end:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}
