package app.security;

public class ArrayUtils {

    /**
     * Null and zero-length arrays both count as empty.
     */
    public static boolean isEmptyArray(String[] array) {
        return array == null || array.length == 0;
    }
}
