/*
 * Null-safe emptiness check in which null and zero-length object arrays both count as empty.
 */
package app.security;

public class ArrayUtils {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
