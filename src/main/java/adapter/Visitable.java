package adapter;

/**
 * A list item that asks its factory for the layout id to show it with.
 */
public interface Visitable<T extends AdapterContract> {

    int accept(T factory);
}
