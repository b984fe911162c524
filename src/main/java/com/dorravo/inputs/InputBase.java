package com.dorravo.inputs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorravo.InputLayouts;
import com.dorravo.InputView;

/**
 * Read-only field that shows its value in a text view and reports taps on it to onInputClicked.
 */
public abstract class InputBase extends InputView<AppCompatTextView> {

    protected AppCompatTextView inputView;

    public InputBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onInputClicked();

    @Override
    public void inflateInputView() {
        View inflatedView = inflate(getContext(), InputLayouts.PICKER, container);
        inputView = (AppCompatTextView) ((ViewGroup) inflatedView).getChildAt(0);
        inputView.setOnClickListener(v -> onInputClicked());
    }

    @Override
    protected AppCompatTextView getViewInput() {
        return inputView;
    }

    @Override
    public CharSequence getText() {
        return inputView.getText();
    }

    /** A disabled field ignores taps: they go to the views around it. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        inputView.setEnabled(enabled);
        inputView.setClickable(enabled);
    }
}
