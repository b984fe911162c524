/*
 * Validator rule for maps. It keeps a configured value, resolved against a ValueSource through
 * StringUtils.resolve, and checks that a given map is not empty.
 */
package app.validation;

import rules.Validator;

import utils.StringUtils;

import values.ValueSource;

import java.util.Map;

public class MapValueRule implements Validator<ValueSource, Map> {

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
    public boolean isNotEmpty(Map map) {
        return map == null || map.size() > 0;
    }
}
