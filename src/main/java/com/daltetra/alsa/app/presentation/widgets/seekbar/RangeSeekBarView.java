package com.daltetra.alsa.app.presentation.widgets.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Thumb index 0 holds the minimum and index 1 the maximum. The setters and the change listener
 * rely on this mapping.
 */
public class RangeSeekBarView extends Pe.a_2 implements RangeSeekBarControls {

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThumbs();
    }

    private void initThumbs() {
        H(2);
    }

    @Override
    public void setMinValue(int minValue) {
        n(0).p(minValue);
    }

    @Override
    public void setMaxValue(int maxValue) {
        n(1).p(maxValue);
    }

    @Override
    public void setMinPossible(int minPossible) {
        // If the new lower bound is above the value read from thumb 1, the upper bound is moved to
        // the same number first.
        if (minPossible > n(1).a())
            setMaxPossible(minPossible);
        G(minPossible, true, true);
    }

    @Override
    public void setMaxPossible(int maxPossible) {
        // Mirror of setMinPossible: a new upper bound below thumb 0's value pulls the lower bound
        // down to it.
        if (maxPossible < n(0).b())
            setMinPossible(maxPossible);
        E(maxPossible, true, true);
    }

    @Override
    public void setOnValueChangeListener(RangeSeekBarControls.ValueChangeListener valueChangeListener) {
        super.setOnThumbValueChangeListener((standardThumb, parent, thumbIndex, value) -> {
            // Any index other than 1 is reported as a min change.
            if (thumbIndex == 1)
                valueChangeListener.onMaxValueChanged(value);
            else
                valueChangeListener.onMinValueChanged(value);

        });
    }
}
