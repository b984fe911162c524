/*
 * Holds four longs: a minimum, a current value, a maximum and a pending new value, where zero in
 * max or newValue means unset. The getters fill those gaps from min and value, and isModified
 * compares through the getters.
 */
package timerange.model;

import com.daltetra.alsa.app.presentation.SerializableBase;

public abstract class LongRange<T> extends SerializableBase<T> implements Changeable {

    protected long min;
    protected long value;
    protected long max;
    protected long newValue;

    public LongRange(long min, long value, long max, long newValue) {
        this.min = min;
        this.value = value;
        this.max = max;
        this.newValue = newValue;
    }

    @Override
    public boolean isModified() {
        // Compares through the getters, so an unset (zero) max or newValue falls back to min or
        // value.
        return getMin() != getMax() || getValue() != getNewValue();
    }

    public long getValue() {
        return value;
    }

    /**
     * A zero newValue falls back to value. With value 5 and newValue 0 this returns 5, so setting
     * newValue to 0 clears the pending change.
     */
    public long getNewValue() {
        return newValue != 0 ? newValue : value;
    }

    public long getMin() {
        return min;
    }

    /**
     * A zero max falls back to min, so min 3 with max 0 reads as 3 and does not count as a
     * modification.
     */
    public long getMax() {
        return max != 0 ? max : min;
    }

    public void setNewValue(long timestamp) {
        this.newValue = timestamp;
    }

    public void setMax(long timestamp) {
        this.max = timestamp;
    }
}
