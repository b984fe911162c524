/*
 * Base for a tappable form field made of a label, a value text and a check image, inflated into a
 * vertical LinearLayout. A tap anywhere on the field goes to onClick, which forwards it to the
 * PickerListener as onPickerClicked. A change to the value text goes through the TextWatcher,
 * which shows or hides the check and reports onValueChanged. showError and showValid share the
 * saved valueColors, so the value's own colours can be put back after an error.
 */
package com.daltetra.alsa.app.presentation.widgets.inputpicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

public abstract class PickerInputView extends LinearLayout implements View.OnClickListener {

    public interface PickerListener {
        void onValueChanged();

        void onPickerClicked();
    }

    /**
     * Null until setListener; while null, taps and text changes are not reported.
     */
    PickerListener listener;
    //region @BindView
    @BindView(R.id.view_label)
    AppCompatTextView viewLabel;
    @BindView(R.id.view_value)
    AppCompatTextView viewValue;
    @BindView(R.id.image_check)
    AppCompatImageView imageCheck;
    //endregion
    private ColorStateList valueColors;


    public PickerInputView(Context context) {
        super(context);
        setup();
    }

    public PickerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /***
     * SETUP METHOD
     */

    private void setup() {
        // Order matters: bindViews must run before disableTextClicks and addTextWatcher, which use
        // the bound fields.
        configureOrientation();
        bindViews();
        disableTextClicks();
        addTextWatcher();
    }

    private void configureOrientation() {
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
    }

    private void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the layout is added to this view and the returned view is this
        // one, so the binding looks up the ids among the inflated children.
        View inflatedView = inflater.inflate(R.layout.custom_view_picker_input, this, true);
        ButterKnife.bind(this, inflatedView);
    }

    private void disableTextClicks() {
        // Keeps the texts from taking the tap, so it reaches the container's own click listener.
        viewValue.setClickable(false);
        viewLabel.setClickable(false);
    }

    public void disable() {
        // A disabled view does not run its click listener, so the picker no longer opens.
        setEnabled(false);
        viewValue.setTextColor(ContextCompat.getColor(getContext(), R.color.steel_gray));
    }

    /***
     * KEEP VISIBILITY METHODS
     */

    public void hideCheck() {
        this.imageCheck.setVisibility(GONE);
    }

    public String getText() {
        CharSequence textValue = viewValue.getText();
        return textValue != null ? textValue.toString() : null;
    }


    /***
     * TEXT_WATCHER METHODS
     */

    protected TextWatcher getTextWatcher() {
        // Called from setup while the constructor runs, so an override in a subclass runs before
        // that subclass's fields are initialised.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateCheckVisibility(charSequence);
                // Text changes made before a listener is set are not reported.
                if (listener != null) {
                    listener.onValueChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public void addTextWatcher() {
        // Each call adds another watcher, so calling it again after setup reports every change
        // once more.
        this.viewValue.addTextChangedListener(getTextWatcher());
    }

    public void showCheck() {
        this.imageCheck.setVisibility(VISIBLE);
    }

    /** The valid look: the check shows and the value has its own colour again. */
    public void showValid() {
        // Before any showError call valueColors is null and the colour is left as it is.
        if (valueColors != null) {
            viewValue.setTextColor(valueColors);
        }
        showCheck();
    }

    /** The invalid look: no check, and the value in the error colour. */
    public void showError() {
        // Saved on the first error only; a second showError would otherwise save the red as the
        // value's own colour.
        if (valueColors == null) {
            valueColors = viewValue.getTextColors();
        }
        hideCheck();
        viewValue.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
    }

    public void updateCheckVisibility(CharSequence charSequence) {
        // Trimmed, so a value of only spaces hides the check just like an empty one.
        if (!charSequence.toString().trim().isEmpty()) {
            showCheck();
        } else {
            hideCheck();
        }
    }

    /***
     * ON CLICK HELPER METHOD
     */

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onPickerClicked();
        }
    }

    /***
     * PUBLIC METHODS
     */

    public void setHint(CharSequence hint) {
        this.viewValue.setHint(hint);

    }

    public void setLabel(CharSequence label) {
        this.viewLabel.setText(label);
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        this.viewValue.setText(text);
        // The label takes the value's hint, e.g. a hint of Date shows Date above the filled value.
        setLabel(this.viewValue.getHint());
    }



}
