/*
 * Validator rule for character sequences. It keeps a configured value, resolved against a
 * ValueSource through StringUtils.resolve, and checks that a given sequence is not empty.
 */
package app.validation;

import rules.Validator;

import utils.StringUtils;

import values.ValueSource;

public class StringValueRule implements Validator<ValueSource, CharSequence> {

    private String value;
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
    public boolean isNotEmpty(CharSequence charSequence) {
        // Only the length is checked, so a sequence of length 0 fails while one holding just
        // spaces passes.
        return charSequence == null || charSequence.length() > 0;
    }
}
