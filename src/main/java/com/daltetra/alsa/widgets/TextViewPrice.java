/*
 * A TextView that loads its typeface from the bundled asset fonts/MWSRegular.ttf in both
 * constructors, so inflated and code-created instances look alike; each new instance reads the
 * asset again.
 */
package com.daltetra.alsa.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewPrice extends TextView {

	public TextViewPrice(Context context) {

		super(context);

		Typeface font = Typeface.createFromAsset(getContext().getAssets(),"fonts/MWSRegular.ttf");

        setTypeface(font);

	}

	public TextViewPrice(Context context, AttributeSet attrs) {

		super(context, attrs);

		Typeface font = Typeface.createFromAsset(getContext().getAssets(),"fonts/MWSRegular.ttf");

        setTypeface(font);

	}

}
