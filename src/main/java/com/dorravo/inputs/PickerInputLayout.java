/*
 * An input whose value is picked rather than typed: it inflates the picker layout into container
 * and uses its text view as the input. Focus on the layout is passed to the text view and triggers
 * onPickerFocused. On losing focus, the text view stops taking focus from touch.
 */
package com.dorravo.inputs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorravo.InputView;
import com.dorravo.InputLayouts;

public abstract class PickerInputLayout extends InputView<AppCompatTextView> {

  protected AppCompatTextView inputView;

  public PickerInputLayout(Context context, final AttributeSet attrs) {
    super(context, attrs);
    // The listener reads inputView only when focus changes, so inflateInputView must have run
    // before the first focus change.
    setupFocusListener();
  }

  private void setupFocusListener() {
    setClickable(true);
    // Making the layout itself focusable in touch mode lets a tap give it focus, which fires the
    // listener below.
    setFocusableInTouchMode(true);
    setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          inputView.setFocusableInTouchMode(true);
          inputView.requestFocus();
          onPickerFocused();
        } else {
          // Once the layout loses focus, a touch can no longer focus the text view directly.
          inputView.setFocusableInTouchMode(false);
        }
      }
    });
  }

  public abstract void onPickerFocused();

  @Override
  public CharSequence getText() {
    return inputView.getText();
  }

  @Override
  public void inflateInputView() {
    final View inflatedView = inflate(getContext(), InputLayouts.PICKER, container);
    // With a non-null container, inflate attaches the layout and returns container itself. Child 0
    // is therefore the picker layout's root, provided container was empty, and that root must be
    // an AppCompatTextView or the cast throws.
    inputView = (AppCompatTextView) ((ViewGroup) inflatedView).getChildAt(0);
  }

  @Override
  protected AppCompatTextView getViewInput() {
    return inputView;
  }

}
