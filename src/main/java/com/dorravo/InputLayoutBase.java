package com.dorravo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * Text field with validation state. The subclass inflates its own view (inflateView) and shows
 * its own label; this class wires text, focus and editor-action callbacks to that view and shows
 * the state: invalid tints the input with the error colour, valid and neutral remove the tint.
 */
public abstract class InputLayoutBase<V extends View> extends InputView<V> {

    public interface TextChangedListener {
        void onTextChanged(CharSequence text);
    }

    public interface FocusChangedListener {
        void onFocusChanged(boolean gainFocus);
    }

    public interface FocusLostListener {
        void onFocusLost();
    }

    private TextChangedListener textChangedListener;
    private FocusChangedListener focusChangedListener;
    private FocusLostListener focusLostListener;

    public InputLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout's android:password="true" gives the field the password type.
        if (attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "password", false)) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public abstract void inflateView();

    public abstract void setupView();

    public abstract void setInputHint(CharSequence hint);

    /** Called for the keyboard's editor action. */
    public abstract void onInputAction();

    @Override
    public void inflateInputView() {
        inflateView();
        setupView();
        V input = getViewInput();
        input.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(hasFocus));
        if (input instanceof TextView) {
            TextView textView = (TextView) input;
            textView.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s);
                    }
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                }
            });
            textView.setOnEditorActionListener((v, actionId, event) -> {
                onInputAction();
                return true;
            });
        }
    }

    private void onInputFocusChanged(boolean hasFocus) {
        if (focusChangedListener != null) {
            focusChangedListener.onFocusChanged(hasFocus);
        }
        if (!hasFocus && focusLostListener != null) {
            focusLostListener.onFocusLost();
        }
    }

    /** The subclass shows the label itself, so the base label view stays hidden. */
    @Override
    public void setLabelText(CharSequence labelText) {
        labelView.setText(labelText);
    }

    public void setInputType(int inputType) {
        V input = getViewInput();
        if (input instanceof TextView) {
            ((TextView) input).setInputType(inputType);
        }
    }

    /** Moves focus to the next focusable view, or hides the keyboard when there is none. */
    protected void performDefaultAction() {
        V input = getViewInput();
        View next = input.focusSearch(View.FOCUS_DOWN);
        if (next != null && next.requestFocus()) {
            return;
        }
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setFocusChangedListener(FocusChangedListener listener) {
        this.focusChangedListener = listener;
    }

    public void setFocusLostListener(FocusLostListener listener) {
        this.focusLostListener = listener;
    }

    /** Makes the input focusable again, also by touch. */
    public void initFocusHandling() {
        V input = getViewInput();
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
    }

    public void disableInput() {
        V input = getViewInput();
        input.setEnabled(false);
        input.setFocusable(false);
    }

    public void enableInput() {
        V input = getViewInput();
        input.setEnabled(true);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
    }

    // Validation state.

    private void applyInvalidTint(boolean invalid) {
        ColorStateList tint = invalid
                ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), InputColors.errorText))
                : null;
        ViewCompat.setBackgroundTintList(getViewInput(), tint);
    }

    public void markInvalid() {
        applyInvalidTint(true);
    }

    /** A valid field shows no error. */
    public void markValid() {
        applyInvalidTint(false);
        hideErrorText();
    }

    /** Back to the neutral state: no tint, no error text. */
    public void clearState() {
        applyInvalidTint(false);
        hideErrorText();
    }

    public void setInvalid() {
        markInvalid();
    }

    public void setValid() {
        markValid();
    }

    public void showError() {
        markInvalid();
    }

    public void showError(CharSequence message) {
        markInvalid();
        showErrorText(message);
    }

    public void showRequiredError() {
        showError(getResources().getString(R.string.input_required_error));
    }

    /** The field is no longer in error: no tint, no error text. */
    public void hideError() {
        clearState();
    }

    public void clearError() {
        clearState();
    }

    // Other names the screens call.

    /** Shows the valid state. */
    public void show() {
        markValid();
    }

    public void showValid() {
        markValid();
    }

    public void showValidIcon() {
        markValid();
    }

    /** Takes the valid or invalid state away: back to neutral. */
    public void hide() {
        clearState();
    }

    public void clear() {
        clearError();
    }

    public void showErrorMessage(CharSequence message) {
        showError(message);
    }

    public void setUp() {
        initFocusHandling();
    }

    public void requestFocusInput() {
        getViewInput().requestFocus();
    }
}
