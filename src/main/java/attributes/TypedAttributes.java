package attributes;

import android.content.res.TypedArray;

/**
 * Base of the attribute sets a custom view reads from its XML. Subclasses read every value in
 * their constructor, because the caller recycles the array afterwards.
 */
public abstract class TypedAttributes<T extends TypedAttributes<T>> {

    private final TypedArray array;

    protected TypedAttributes(TypedArray array) {
        this.array = array;
    }

    protected CharSequence getText(int index) {
        return array.getText(index);
    }

    protected int getResourceId(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    public abstract boolean isEquals(T other);
}
