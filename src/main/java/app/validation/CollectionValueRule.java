/*
 * Validator rule for collections. It keeps a configured value, resolved against a ValueSource
 * through StringUtils.resolve, and checks that a given collection is not empty.
 */
package app.validation;

import rules.Validator;

import utils.StringUtils;

import values.ValueSource;

public class CollectionValueRule implements Validator<ValueSource, java.util.Collection> {

    private String value;

    /**
     * Returns the result of the last setValue call, or null if setValue has never been called.
     */
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value, ValueSource source) {
        this.value = StringUtils.resolve(source, value);
    }

    // A missing value passes; only an empty one fails.
    @Override
    public boolean isNotEmpty(java.util.Collection collection) {
        return collection == null || collection.size() > 0;
    }
}
