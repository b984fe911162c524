/*
 * Holds a gender as an integer code plus a label, and converts between the API's one-letter labels
 * and codes taken from the Gender enum's ordinals. Equality with another instance compares labels
 * only.
 */
package app.model.gender;

import com.daltetra.alsa.app.domain.models.ValueModel;

public class GenderValue extends ValueModel<GenderValue> {

    public enum Gender {
        UNKNOWN,
        MALE,
        FEMALE
    }

    /**
     * The code is a Gender ordinal, so reordering the enum changes which gender each code means.
     */
    private int code;

    private String label;

    public GenderValue(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /** Convierte el valor recibido por la api a getCode de modelo interno */
    public static int fromLabel(String label) {
        // "M" maps to FEMALE and "V" to MALE; null or any other label gives UNKNOWN, ordinal 0.
        if (label != null && label.equals("M")) {
            return Gender.FEMALE.ordinal();
        }
        if (label != null && label.equals("V")) {
            return Gender.MALE.ordinal();
        }
        return Gender.UNKNOWN.ordinal();
    }

    /** Convierte el getCode interno a un valor de la api */
    public static String toLabel(int code) {
        if (code == Gender.MALE.ordinal()) {
            return "V";
        }
        if (code == Gender.FEMALE.ordinal()) {
            return "M";
        }
        // Any other code, UNKNOWN included, yields "U", which fromLabel turns back into UNKNOWN.
        return "U";
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean isEquals(GenderValue another) {
        // Codes are ignored; equals is called on another's label, so that label must be non-null.
        return another.label.equals(this.label);
    }

    public String getValue() {
        return label;
    }
}
