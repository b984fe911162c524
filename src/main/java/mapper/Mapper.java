package mapper;

/**
 * Converts one value of type F into a value of type T.
 */
public interface Mapper<F, T> {

    T map(F from);
}
