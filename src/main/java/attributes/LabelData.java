package attributes;

import android.content.res.TypedArray;

/**
 * The label text of a labelled view, read from the first attribute of its styleable.
 */
public class LabelData {

    public final CharSequence text;

    private LabelData(CharSequence text) {
        this.text = text;
    }

    public static LabelData fromArray(TypedArray array) {
        return new LabelData(array.getText(0));
    }
}
