/*
 * Button variant whose style hook sets a blue background drawable, the blue button text color and
 * a height from a dimension resource, while all three constructors simply defer to CustomButton.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.daltetra.alsa.R;

public class BlueButton extends CustomButton {

  public BlueButton(Context context) {
    super(context);
  }

  public BlueButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlueButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void applyStyle() {
    setCustomBackground(R.drawable.background_button_blue);
    setCustomTextColor(R.color.blue_text_button);
    setSize(-1, R.dimen.button_blue_height);
  }
}
