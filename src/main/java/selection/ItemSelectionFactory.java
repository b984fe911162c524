/*
 * Hands out one shared factory instance, created lazily on the first getInstance call through the
 * holder class; its get returns a new empty ItemSelection each time.
 */
package selection;

import dagger.internal.Factory;

public final class ItemSelectionFactory implements Factory<ItemSelection> {
    private static final class InstanceHolder {
        static final ItemSelectionFactory instance = new ItemSelectionFactory();
    }

    public static ItemSelectionFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ItemSelection newInstance() {
        return new ItemSelection();
    }

    @Override
    public ItemSelection get() {
        return newInstance();
    }
}
