/*
 * Avatar that shows text, such as a name, centred in the circle over a gradient background.
 * setupViews sets the background and creates a styled text view with an empty label in the
 * avatar_text colour. It then makes that view the circle's only child. The public setters change
 * its text, colour and size afterwards.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.AlsaTextView;

import app.view.factories.AlsaTextViewFactory;

public class NameAvatarView extends BaseAvatarView {

    private AlsaTextView textView;

    public NameAvatarView(Context context) {
        super(context);
    }

    public NameAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Setters do nothing while textView is null, which is only before setupViews has run.
     */
    public void setTextAvatar(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(@ColorRes int color) {
        if (textView != null) {
            textView.setTextColor(
                    ContextCompat.getColor(getContext(), color)
            );
        }
    }

    /**
     * The dimension is turned into pixels and passed as COMPLEX_UNIT_PX, so it is not scaled again
     * as sp.
     */
    public void setTextSizeAvatar(@DimenRes int dimen) {
        if (textView != null) {
            textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resourceDimens.getDimensionPixels(dimen)
            );
        }
    }

    private void setupBackground() {
        setBackgroundResource(R.drawable.shape_button_gradient_partial_background);
    }

    private void attachTextView() {
        viewCircleLayout.removeAllViews();
        viewCircleLayout.addView(textView);
    }

    private void setupTextView() {
        // Starts empty; callers set the label through setTextAvatar.
        textView = AlsaTextViewFactory.createAlsaTextView(getContext(), "");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resourceDimens.getDimensionPixels(R.dimen.text_size_22)
        );
        textView.setFontTypeface(0);
        textView.setTextColor(
                ContextCompat.getColor(
                        getContext(),
                        R.color.avatar_text
                )
        );
    }

    @Override
    protected void setupViews() {
        // super.setupViews must come first because setupTextView reads resourceDimens.
        super.setupViews();
        setupBackground();
        setupTextView();
        attachTextView();
    }
}
