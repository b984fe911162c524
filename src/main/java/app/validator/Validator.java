package app.validator;

/**
 * Filter of a keyed value: configure names the key and gives the annotation, matches tests a value.
 */
public interface Validator<A, V> {

    String getKey();

    void configure(String keyName, A annotation);

    boolean matches(V value);
}
