/*
 * Tracks a price as two pairs, originalValue against defaultValue and value against newValue,
 * where zero in defaultValue or newValue means unset. The getters fill those gaps from
 * originalValue and value, isModified compares through them, and the format methods render prices
 * through PriceModel.
 */
package timerange.model;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.SerializableBase;

public class PriceRange extends SerializableBase<PriceRange> implements Changeable {

    private double originalValue;
    private double value;
    private double defaultValue;
    private double newValue;

    public PriceRange(double originalValue, double value, double defaultValue, double newValue) {
        this.originalValue = originalValue;
        this.value = value;
        this.defaultValue = defaultValue;
        this.newValue = newValue;
    }

    private String formatPrice(double price) {
        return new PriceModel(price).toPriceString();
    }

    @Override
    public boolean isModified() {
        // Uses exact double comparison. With original 10, default 0, value 10 and newValue 0, both
        // getters return 10 and the result is false, while a default of 8 makes it true.
        return originalValue != getDefaultValue() || value != getNewValue();
    }

    public double getValue() {
        return value;
    }

    public double getNewValue() {
        return newValue != 0 ? newValue : value;
    }

    public String formatNewValue() {
        // Formats the stored newValue field itself, so a zero here is formatted as zero instead of
        // falling back to value as getNewValue does.
        return formatPrice(newValue);
    }

    public double getOriginalValue() {
        return originalValue;
    }

    public double getDefaultValue() {
        return defaultValue != 0 ? defaultValue : originalValue;
    }

    public String formatDefaultValue() {
        // Formats defaultValue as stored, without the originalValue fallback that getDefaultValue
        // applies.
        return formatPrice(defaultValue);
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setNewValue(double newValue) {
        this.newValue = newValue;
    }

    public void setOriginalValue(double originalValue) {
        this.originalValue = originalValue;
    }

    public void setDefaultValue(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
