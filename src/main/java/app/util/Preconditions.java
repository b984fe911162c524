/*
 * Holds a check that an integer argument is positive, and a shared mapper that returns its input
 * unchanged.
 */
package app.util;

import mapper.Mapper;

public final class Preconditions {

    static final Mapper<Object, Object> noOpFunction = new NoOpFunction();

    public static int checkPositive(int value, String message) {
        if (value <= 0) {
            // Zero fails as well as negative values; checkPositive(0, "count") throws with the
            // message "count > 0 required but it was 0".
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }

        return value;
    }

    static final class NoOpFunction implements Mapper<Object, Object> {
        @Override
        public Object map(Object from) {
            // Returns the same reference it receives, so mapping null gives null.
            return from;
        }
    }
}
