package mapper;

/**
 * A Mapper that also converts back from T to F. Implementations name the way back with one of
 * the names below; each name falls through to the next, so overriding any one of them makes all
 * of them use it.
 */
public interface ReversibleMapper<F, T> extends Mapper<F, T> {

    default F reverse(T to) {
        return reverseMap(to);
    }

    default F reverseMap(T to) {
        return inverseMap(to);
    }

    default F inverseMap(T to) {
        return toApi(to);
    }

    default F toApi(T to) {
        return toDomain(to);
    }

    default F toDomain(T to) {
        return toModel(to);
    }

    default F toModel(T to) {
        return toDto(to);
    }

    default F toDto(T to) {
        return toResponse(to);
    }

    default F toResponse(T to) {
        return reverse(to);
    }
}
