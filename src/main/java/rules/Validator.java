package rules;

/**
 * A value rule read from a source: setValue resolves the value, isNotEmpty checks a content.
 */
public interface Validator<S, V> {

    String getValue();

    void setValue(String value, S source);

    boolean isNotEmpty(V value);
}
