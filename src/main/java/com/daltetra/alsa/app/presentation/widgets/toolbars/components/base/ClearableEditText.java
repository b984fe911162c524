/*
 * Single-line search field that styles itself in the constructor, shows a clear icon at the end
 * while it holds text, and reports changes, clears and search submissions to one EditListener.
 * applyStyle wires three listeners: a text watcher that tracks the last trimmed text and toggles
 * the icon, a touch listener that clears when the icon area is tapped, and an editor-action
 * listener for the search key. Subclasses supply the text size resource through getDimenTextSize.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;
import app.resources.ResourceDimens;

public abstract class ClearableEditText extends AppCompatEditText {

    // Properties
    protected int maxLength = 50; // Default
    protected ResourceDimens dimens;
    /**
     * Last trimmed text that was reported; it starts empty, so the first non-blank input notifies.
     */
    private String text = "";
    private Context context;
    // Listeners
    private EditListener listener;

    /**
     * Receives trimmed changes from the watcher, clear taps from clearAndNotify and the raw text
     * from the search action.
     */
    public interface EditListener {

        void onTrimmedTextChanged(String text);

        void onClearClicked();

        void onEditorSubmit(String searchString);

    }

    public ClearableEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void clearDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void initDimens() {
        dimens = new ResourceDimens(getContext());
    }

    private void notifyEditorAction() {
        if (listener != null) {
            // Sends the untrimmed text, unlike onTrimmedTextChanged.
            listener.onEditorSubmit(getText().toString());
        }
    }

    private void applyStyle() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // getDimenTextSize is called during construction, so subclasses must return a fixed
        // dimension id that does not rely on their fields; the value is applied in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getDimensionPixels(getDimenTextSize()));
        setTextColor(ContextCompat.getColor(getContext(), R.color.claro));
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Alsa-Regular.otf"));
        setSingleLine();
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        addTextChangedListener(getTextWatcher());
        setOnTouchListener(getTouchListener());
        setOnEditorActionListener(getActionListener());
        // Top padding is zeroed; left, right and bottom keep their current values.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Matches the action checked in getActionListener, so the keyboard's action key submits.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setHintTextColor(getResources().getColor(R.color.color_divider));
    }

    private void init() {
        initDimens();
        applyStyle();
    }

    public abstract int getDimenTextSize();

    private void setClearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_clear_24, 0);
    }

    /**
     * setText("") is not silent: if the trimmed text was non-empty, the watcher reports "" and
     * removes the icon, but onClearClicked is not sent.
     */
    public void clearText() {
        setText("");
    }

    protected TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a change in trimmed text counts: typing a space after "abc" still trims to
                // "abc" and fires nothing, and a single space typed into an empty field neither
                // notifies nor shows the icon.
                if (!text.equals(s.toString().trim())) {
                    text = s.toString().trim();
                    if (listener != null) {
                        listener.onTrimmedTextChanged(text);
                    }
                    // The icon check uses the untrimmed length, so when " abc" becomes " " the
                    // trimmed text changes to "" yet the icon stays, because one character
                    // remains.
                    if (s.length() == 0) {
                        clearDrawables();
                    } else {
                        setClearIcon();
                    }
                }
            }
        };
    }

    protected OnTouchListener getTouchListener() {
        return new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap released over the trailing clear icon clears the text
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the end (right) compound drawable, present only while the watcher
                    // has shown the clear icon.
                    if (getCompoundDrawables()[2] != null) {
                        // A release within the icon's width of the view's right edge counts as a clear tap.
                        // Returning true consumes the event.
                        if (event.getX() >= getWidth() - getCompoundDrawables()[2].getBounds().width()) {
                            // Example: in a 400 px wide view with a 48 px wide icon, a release at
                            // x = 360 clears and one at x = 340 does not.
                            clearAndNotify();
                            return true;
                        }
                    }
                }
                // Down and move events are not consumed here, so the view's own touch handling
                // still runs for them.
                return false;
            }
        };
    }

    protected TextView.OnEditorActionListener getActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    notifyEditorAction();
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * If text was non-empty, setText("") first fires onTrimmedTextChanged("") through the watcher, then
     * onClearClicked.
     */
    public void clearAndNotify() {
        clearText();
        if (listener != null) {
            listener.onClearClicked();
        }
    }

    public void setCursorColor(@ColorInt int color) {
    }


    public EditListener getListener() {
        return listener;
    }

    /**
     * Holds one listener; setting another replaces it, and null silences every callback, because
     * each call site checks for null.
     */
    public void setListener(EditListener listener) {
        this.listener = listener;
    }
}
