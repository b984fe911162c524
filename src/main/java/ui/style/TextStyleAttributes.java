/*
 * Reads two text values and two color resource IDs from a TypedArray once, at construction, and
 * falls back to fixed default IDs when a color is missing. isValid reports whether all four values
 * were found, and isEquals compares them with another instance.
 */
package ui.style;

import android.content.res.TypedArray;

import attributes.TypedAttributes;

public class TextStyleAttributes extends TypedAttributes<TextStyleAttributes> {

    public CharSequence primaryText;
    public CharSequence secondaryText;

    public int primaryColor;
    public int secondaryColor;

    private final int primaryDefaultColor = 2131100823;
    private final int secondaryDefaultColor = 2131099693;

    public TextStyleAttributes(TypedArray a) {
        super(a);
        loadAttributes();
    }

    private void loadAttributes() {
        this.primaryText = readPrimaryText();
        this.primaryColor = readPrimaryColor();
        this.secondaryText = readSecondaryText();
        this.secondaryColor = readSecondaryColor();
    }

    private CharSequence readPrimaryText() {
        return getText(3);
    }

    private CharSequence readSecondaryText() {
        return getText(2);
    }

    private int readPrimaryColor() {
        // Index 1 holds the primary color, and when that index is absent the primary default ID is
        // returned instead.
        return getResourceId(1, primaryDefaultColor);
    }

    private int readSecondaryColor() {
        return getResourceId(0, secondaryDefaultColor);
    }

    @Override
    public boolean isEquals(TextStyleAttributes other) {
        return primaryText == other.primaryText &&
                primaryColor == other.primaryColor &&
                secondaryText == other.secondaryText &&
                secondaryColor == other.secondaryColor;
    }

    /**
     * Both texts must be non-null and both color IDs positive, so one missing text attribute makes
     * the whole set invalid even though the colors have defaults.
     */
    public boolean isValid() {
        return primaryText != null && primaryColor > 0 &&
                secondaryText != null && secondaryColor > 0;
    }
}
