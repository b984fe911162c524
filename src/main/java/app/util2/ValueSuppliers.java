/*
 * Returns the first value if it is non-null; otherwise asks the supplier for one.
 */
package app.util2;

import java.util.Objects;
import java.util.function.Supplier;

public final class ValueSuppliers {
    public static Object firstNonNullOrGet(Object first, Supplier supplier) {
        if (first != null) {
            return first;
        } else {
            // The supplier and the value it returns must both be non-null, or a
            // NullPointerException names whichever one failed.
            Objects.requireNonNull(supplier, "supplier");
            Object second = supplier.get();
            Objects.requireNonNull(second, "supplier.get()");
            return second;

        }
    }
}
