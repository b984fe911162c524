/*
 * Wraps one int as a key; equality, hash and text all come from that number.
 */
package com.daltetra.alsa.app.domain.models.uid;

/**
 * Key made of an int; its text form is the number.
 */
public class IntegerUniqueKey implements UniqueKey<IntegerUniqueKey> {

    private final int value;

    public IntegerUniqueKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean isEquals(IntegerUniqueKey objectToCompare) {
        // A null key never equals, so two keys compare by value alone.
        return objectToCompare != null && objectToCompare.value == value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntegerUniqueKey && isEquals((IntegerUniqueKey) other);
    }

    @Override
    public int hashCode() {
        // The number itself is the hash, which keeps hashCode consistent with equals.
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
