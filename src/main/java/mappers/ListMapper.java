package mappers;

import java.util.ArrayList;
import java.util.List;

import mapper.Mapper;
import mapper.ReversibleMapper;

/**
 * Applies an element mapper to every item of a list, keeping the order. A null list maps to an
 * empty one. Mapping back needs a ReversibleMapper.
 */
public class ListMapper<F, T> {

    private final Mapper<F, T> mapper;

    public ListMapper(Mapper<F, T> mapper) {
        this.mapper = mapper;
    }

    public ArrayList<T> map(List<? extends F> items) {
        ArrayList<T> result = new ArrayList<>();
        if (items != null) {
            for (F item : items) {
                result.add(mapper.map(item));
            }
        }
        return result;
    }

    public ArrayList<T> toModels(List<? extends F> items) {
        return map(items);
    }

    /** Throws UnsupportedOperationException when the element mapper is not reversible. */
    public ArrayList<F> reverseMap(List<? extends T> items) {
        if (!(mapper instanceof ReversibleMapper)) {
            throw new UnsupportedOperationException("mapper is not reversible");
        }
        ReversibleMapper<F, T> reversible = (ReversibleMapper<F, T>) mapper;
        ArrayList<F> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                result.add(reversible.reverse(item));
            }
        }
        return result;
    }

    public ArrayList<F> reverse(List<? extends T> items) {
        return reverseMap(items);
    }

    public ArrayList<F> toApi(List<? extends T> items) {
        return reverseMap(items);
    }
}
