// Stand-in for a class of the password strength meter library (renamed, not served by any registry): one step of the
// meter, its label and its colour.
package strength;

import androidx.annotation.ColorRes;

public class StrengthLevel {

    private final String name;
    private final int colorRes;

    public StrengthLevel(String name, @ColorRes int colorRes) {
        this.name = name;
        this.colorRes = colorRes;
    }

    public String getName() {
        return name;
    }

    public int getColorRes() {
        return colorRes;
    }
}
