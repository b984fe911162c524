/*
 * Builds a list row for one passenger. When setupViews runs, it inflates label, sublabel and info
 * text views into the parent's center area. It then reads styled attributes to place a state view
 * on the right, fill the label and sublabel, and set a background on the wrapper areas. Public
 * setters change the texts, the left avatar, the right state view and the sublabel's visibility
 * later on. Those setters write into fields that inflateViews fills, so they only work after
 * setupViews has run.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.views;

import app.res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.item.DefaultItemCustomView;

import views.HasView;
import icons.StateItemViewFactory;

public class PassengerItemView extends DefaultItemCustomView {

    /**
     * Filled by inflateViews and read by the text and visibility setters below; they stay null
     * until then.
     */
    private AppCompatTextView labelView;
    private AppCompatTextView subLabelView;
    private AppCompatTextView infoView;

    public PassengerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initialize() {
        // Inflation has to come first because applyAttributes calls setLabelText and
        // setSubLabelText, which write into the views found during inflation.
        inflateViews();
        applyAttributes();
    }

    private void inflateViews() {
        View thisView = inflate(this.getContext(), 2131558855, getViewAreaCenter());
        labelView = (AppCompatTextView) thisView.findViewById(R.id.label);
        subLabelView = (AppCompatTextView) thisView.findViewById(R.id.sublabel);
        infoView = (AppCompatTextView) thisView.findViewById(R.id.inof_label);
    }

    private void applyAttributes() {
        final TypedArray styledAttributes = this.obtainAttributes(StyleableIds.PASSENGER_VALUE);
        try {
            // Attribute indexes used here are 0 for the label, 1 for the state type and 2 for the
            // sublabel.
            setStateItemViewAttrs(styledAttributes);
            setLabel(styledAttributes);
            setSubLabel(styledAttributes);
            setWrapperBackground();
        } finally {
            // Recycled in finally so the TypedArray is released even when one of the setters
            // throws; it must not be read after this point.
            styledAttributes.recycle();
        }
    }

    private void setWrapperBackground() {
        getViewWrapperAreas().setBackground(ContextCompat.getDrawable(getContext(), 2131230867));
    }

    private void setStateItemViewAttrs(TypedArray styledAttributes) {
        // A missing value returns early, and a present negative value, including the -1 default,
        // also places nothing. A value of 2, for example, puts the view StateItemViewFactory
        // creates for type 2 into the right area.
        if (!styledAttributes.hasValue(1)) {
            return;
        }
        int stateType = styledAttributes.getInt(1, -1);

        if (stateType >= 0) {
            setStateItemView(StateItemViewFactory.create(getContext(), stateType));
        }
    }

    private void setLabel(TypedArray styledAttributes) {
        if (styledAttributes.hasValue(0)) {
            String labelText = styledAttributes.getString(0);
            setLabelText(labelText);
        }
    }

    private void setSubLabel(TypedArray styledAttributes) {
        if (styledAttributes.hasValue(2)) {
            String labelText = styledAttributes.getString(2);
            setSubLabelText(labelText);
        } else {
            // With no sublabel attribute the sublabel is GONE and takes no layout space; a later
            // setSubLabelText shows it again.
            hideSubLabel();
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        initialize();
    }

    public void hideSubLabel() {
        subLabelView.setVisibility(GONE);
    }

    public void setAvatarView(View avatarView) {
        this.setViewAreaLeftWithoutMargins(avatarView);
    }

    public void setInfoDtos(String infoDisccount){
        // The info label is only ever made visible here; nothing in this class hides it again.
        infoView.setVisibility(VISIBLE);
        infoView.setText(infoDisccount);
    }

    public void setLabelText(CharSequence textValue) {
        labelView.setText(textValue);
    }

    public void setStateItemView(HasView eventView) {
        setViewAreaRight(eventView.getView());
    }

    public void setSubLabelText(CharSequence textValue) {
        subLabelView.setText(textValue);
        showSubLabel();
    }

    public void showSubLabel() {
        subLabelView.setVisibility(VISIBLE);
    }
}
