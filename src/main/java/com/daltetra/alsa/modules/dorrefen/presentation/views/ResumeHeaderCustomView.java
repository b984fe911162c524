/*
 * Builds a route header of two texts joined by an arrow image, creating its child views in code.
 * setTextDepartureFromJourney, and optionally enableBoldText and setArrowResource, must be called
 * before setTextArriveToJourney, because that call reads those fields and builds the layout at
 * once. It measures both texts. If together they fit the screen width minus a padding, they share
 * one row with the arrow between them. Otherwise the departure text sits above a row holding the
 * arrow and the arrival text.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

import typeface.TypefaceProvider;

public class ResumeHeaderCustomView extends FrameLayout {

    /**
     * Holds the text from setTextDepartureFromJourney. It must be non-null when
     * setTextArriveToJourney measures it.
     */
    private String departureText;
    private boolean boldText;
    private TypefaceProvider typefaceProvider;
    /**
     * Drawable id for the arrow. It stays zero until setArrowResource is called.
     */
    private int arrowResource;

    public ResumeHeaderCustomView(Context context) {
        super(context);
        init();
    }

    public ResumeHeaderCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The params set in createArrowImage are LinearLayout params, which extend MarginLayoutParams,
     * so the cast holds. Left and right margins are twice res_padding_small, and the cast
     * truncates before doubling, so 7.5 becomes 7 and then 14.
     */
    private void applyArrowMargins(ImageView imageView) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        params.setMargins((int) getResources().getDimension(R.dimen.res_padding_small) * 2,
                0,
                (int) getResources().getDimension(R.dimen.res_padding_small) * 2,
                0);
    }

    /**
     * Ids 1 and 2 mark the departure and arrival texts so that fillTexts can find them in either
     * layout. Bold is applied only if enableBoldText ran before the build.
     */
    private AppCompatTextView createTextView(int id) {
        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setId(id);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText05));
        if (boldText) {
            textView.setTypeface(typefaceProvider.getBoldTypeface());
        }
        return textView;
    }

    private ImageView createArrowImage(int arrowNext) {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(3);
        imageView.setImageResource(arrowNext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * The first argument takes LinearLayout.HORIZONTAL or LinearLayout.VERTICAL.
     */
    private LinearLayout createRow(int horizontal, FrameLayout.LayoutParams layoutParams) {
        LinearLayout textRow = new LinearLayout(getContext());
        textRow.setOrientation(horizontal);
        textRow.setLayoutParams(layoutParams);
        return textRow;
    }

    private ViewGroup buildInlineLayout() {
        FrameLayout.LayoutParams layoutParamsRow = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup inlineLayout = createRow(LinearLayout.HORIZONTAL, layoutParamsRow);
        inlineLayout.addView(createTextView(1));

        ImageView separator = createArrowImage(arrowResource);
        inlineLayout.addView(separator);
        applyArrowMargins(separator);

        inlineLayout.addView(createTextView(2));

        return inlineLayout;
    }

    /**
     * The arrow goes ahead of the arrival text in the inner row, and the departure text is added
     * to the outer column first, so it sits above them.
     */
    private ViewGroup buildWrappedLayout() {
        FrameLayout.LayoutParams layoutParamsParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParamsRow = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup wrappedLayout = createRow(LinearLayout.VERTICAL, layoutParamsParent);
        ViewGroup textRow = createRow(LinearLayout.HORIZONTAL, layoutParamsRow);

        ImageView separator = createArrowImage(arrowResource);
        textRow.addView(separator);
        applyArrowMargins(separator);
        textRow.addView(createTextView(2));

        wrappedLayout.addView(createTextView(1));
        wrappedLayout.addView(textRow);
        return wrappedLayout;
    }

    /**
     * Uses the default paint of a fresh, unattached TextView. The width therefore reflects that
     * paint's size and typeface, not the 16sp and bold settings of createTextView.
     */
    private int measureTextWidth(String text) {
        TextView textView = new TextView(getContext());
        textView.setVisibility(GONE);

        Rect textBounds = new Rect();
        Paint textPaint = textView.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        return textBounds.width();
    }

    // True when both texts together do not fit in the screen width minus the given padding
    private boolean isTextWrapped(String departureJourney, String arriveToJourney, int padding) {
        int widthDepartureJourneyText = measureTextWidth(departureJourney);
        int widthArrowToJourneyText = measureTextWidth(arriveToJourney);
        int totalWidth = widthDepartureJourneyText + widthArrowToJourneyText;

        // Uses the full display width from system resources rather than this view's measured
        // width, so it works before any layout pass.
        int widthScreen = Resources.getSystem().getDisplayMetrics().widthPixels - padding;

        // Example: texts measuring 300 and 500 pixels give 800. On a 1080-pixel screen with 240
        // padding the limit is 840, so the result is false and the texts stay inline.
        boolean isTextWrapped = (totalWidth > widthScreen);

        Log.d("DEBUG", "Total width " + totalWidth + " Device width: " + widthScreen + " is wrapped: " + " " + isTextWrapped);

        return (isTextWrapped);
    }

    private void fillTexts(String departureJourney, String arriveToJourney, ViewGroup layout) {
        TextView departureTextView = (TextView) layout.findViewById(1);
        departureTextView.setText(departureJourney);

        TextView arrowToTextView = (TextView) layout.findViewById(2);
        arrowToTextView.setText(arriveToJourney);

    }

    private void setContainerLayoutParams(FrameLayout container) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
    }

    protected void init() {
        typefaceProvider = new TypefaceProvider(getContext());
        setContainerLayoutParams(this);
    }

    public void enableBoldText() {
        boldText = true;
    }

    public void setArrowResource(int arrowResource) {
        this.arrowResource = arrowResource;
    }

    public void setTextArriveToJourney(String arriveTo) {
        ViewGroup layout;
        // The padding is eight times res_margin_huge, truncated before multiplying. Each call adds
        // a new layout without removing earlier children.
        if (!isTextWrapped(departureText, arriveTo, (int) getResources().getDimension(R.dimen.res_margin_huge) * 8)) {
            layout = buildInlineLayout();
        } else {
            layout = buildWrappedLayout();
        }

        fillTexts(departureText, arriveTo, layout);
        addView(layout);
    }

    public void setTextDepartureFromJourney(String departureJourney) {
        this.departureText = departureJourney;
    }
}
