/*
 * Adapts a two-thumb RangeSlider to RangeSeekBarControls, with thumb 0 holding the lower value and
 * thumb 1 the upper one.
 */
package com.daltetra.alsa.app.presentation.widgets.seekbar;

import android.content.Context;
import android.util.AttributeSet;

public class RangeSeekBarView extends rangeslider.RangeSlider implements RangeSeekBarControls {

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb count is set in the constructor because every other method indexes thumbs 0
        // and 1.
        initThumbs();
    }

    private void initThumbs() {
        setThumbCount(2);
    }

    @Override
    public void setMinValue(int minValue) {
        getThumb(0).setValue(minValue);
    }

    @Override
    public void setMaxValue(int maxValue) {
        getThumb(1).setValue(maxValue);
    }

    @Override
    public void setMinPossible(int minPossible) {
        // Raises the upper bound first so the range never inverts. For example, with a maximum of
        // 100, setMinPossible(120) first sets the maximum to 120 and then the minimum to 120.
        if (minPossible > getThumb(1).getMax())
            setMaxPossible(minPossible);
        setMinimum(minPossible, true, true);
    }

    @Override
    public void setMaxPossible(int maxPossible) {
        // Mirror case: lowering the maximum below the current minimum moves the minimum down
        // first.
        if (maxPossible < getThumb(0).getMin())
            setMinPossible(maxPossible);
        setMaximum(maxPossible, true, true);
    }

    @Override
    public void setOnValueChangeListener(RangeSeekBarControls.ValueChangeListener valueChangeListener) {
        super.setOnThumbValueChangeListener((standardThumb, parent, thumbIndex, value) -> {
            // Any thumb index other than 1 is reported as a minimum change.
            if (thumbIndex == 1)
                valueChangeListener.onMaxValueChanged(value);
            else
                valueChangeListener.onMinValueChanged(value);

        });
    }
}
