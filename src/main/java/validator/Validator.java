package validator;

/**
 * Checks a field value against its constraint; init gives the field name and constraint first.
 */
public interface Validator<C, V> {

    String getMessage();

    void init(String name, C constraint);

    boolean isValid(V value);
}
