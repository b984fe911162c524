/*
 * Wraps one String as a key; a null value is allowed and handled by equality and hashing.
 */
package com.daltetra.alsa.app.domain.models.uid;

/**
 * Key made of a text; its text form is the value itself.
 */
public class StringUniqueKey implements UniqueKey<StringUniqueKey> {

    private final String value;

    public StringUniqueKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isEquals(StringUniqueKey objectToCompare) {
        // Two keys with null values are equal; null against a text is not.
        return objectToCompare != null && (value == null ? objectToCompare.value == null : value.equals(objectToCompare.value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringUniqueKey && isEquals((StringUniqueKey) other);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, matching the null-equals-null rule above.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        // Returns null when the value is null.
        return value;
    }
}
