/*
 * Declares what a two-ended range picker exposes: setting each chosen end, the bounds those ends
 * may take, the step size, and one listener that receives minimum and maximum changes separately.
 */
package com.daltetra.alsa.app.presentation.widgets.seekbar;

public interface RangeSeekBarControls {

    void setMinValue(int value);

    void setMaxValue(int value);

    void setMinPossible(int minPossible);

    void setMaxPossible(int maxPossible);

    void setStep(int stepInMinutes);

    void setOnValueChangeListener(final ValueChangeListener valueChangeListener);

    public interface ValueChangeListener {
        void onMaxValueChanged(int value);

        void onMinValueChanged(int value);
    }

}
