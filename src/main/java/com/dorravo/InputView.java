package com.dorravo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Vertical form field: a label, a container that holds the input view of the subclass, and an
 * error text below it. inflateInputView runs from the constructor, before subclass field
 * initialisers.
 */
public abstract class InputView<V extends View> extends LinearLayout {

    protected final TextView labelView;
    protected final FrameLayout container;
    protected final TextView errorView;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        labelView = new AppCompatTextView(context);
        labelView.setVisibility(GONE);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorView = new AppCompatTextView(context);
        errorView.setTextColor(ContextCompat.getColor(context, InputColors.errorText));
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inflateInputView();
    }

    /** Puts the input view into container. */
    public abstract void inflateInputView();

    protected abstract V getViewInput();

    public abstract CharSequence getText();

    /** The label is shown only while it is non-empty. */
    public void setLabelText(CharSequence labelText) {
        labelView.setText(labelText);
        labelView.setVisibility(labelText == null || labelText.length() == 0 ? GONE : VISIBLE);
    }

    public void setLabelTextAppearance(int textAppearanceResId) {
        TextViewCompat.setTextAppearance(labelView, textAppearanceResId);
    }

    public void setLabelTextColor(int color) {
        labelView.setTextColor(color);
    }

    /** Size in sp. */
    public void setLabelTextSize(float size) {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Does nothing when the input view is not a TextView. */
    public void setInputText(CharSequence text) {
        V input = getViewInput();
        if (input instanceof TextView) {
            ((TextView) input).setText(text);
        }
    }

    public void setInputTextColor(int color) {
        V input = getViewInput();
        if (input instanceof TextView) {
            ((TextView) input).setTextColor(color);
        }
    }

    /** Shows the message under the input; a null or empty message hides the error text. */
    protected void showErrorText(CharSequence message) {
        errorView.setText(message);
        errorView.setVisibility(message == null || message.length() == 0 ? GONE : VISIBLE);
    }

    protected void hideErrorText() {
        errorView.setText(null);
        errorView.setVisibility(GONE);
    }
}
