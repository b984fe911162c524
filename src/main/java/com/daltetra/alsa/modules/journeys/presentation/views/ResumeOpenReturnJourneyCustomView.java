/*
 * FrameLayout for an open-return journey summary. It holds the nested journey view plus the date,
 * date label and passenger-count texts, with setters that write into them. Nothing here inflates
 * or binds, so the fields stay null until a binding such as
 * ResumeOpenReturnJourneyCustomView_ViewBinding assigns them.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltetra.alsa.R;

import butterknife.BindView;

public class ResumeOpenReturnJourneyCustomView extends FrameLayout {
    @BindView(R.id.journey)
    ContentOpenReturnJourneyView viewJourney;

    @BindView(R.id.journeyDate)
    AppCompatTextView viewJourneyDate;

    @BindView(R.id.labelJourneyDate)
    AppCompatTextView viewLabelJourneyDate;

    @BindView(R.id.totalPassegers)
    AppCompatTextView viewTotalPassenger;

    public ContentOpenReturnJourneyView getContentJourneyView() {
        return viewJourney;
    }

    public void setJourneyDate(String textDate) {
        viewJourneyDate.setText(textDate);
    }

    /**
     * The count is turned into a String, so setText shows the number instead of reading it as a
     * resource id.
     */
    public void setTotalPassenger(int totalPassegers) {
        viewTotalPassenger.setText(String.valueOf(totalPassegers));
    }

    public void setTypeJourney(String typeJourney) {
        viewLabelJourneyDate.setText(typeJourney);
    }

    protected ResumeOpenReturnJourneyCustomView() {
        super(null);
    }

    public ResumeOpenReturnJourneyCustomView(Context context) {
        super(context);
    }

    public ResumeOpenReturnJourneyCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
