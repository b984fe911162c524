package injector;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import executor.TaskExecutor;
import injection.AppViewInjector;

/**
 * Finds the decorators by name next to the view contract: for a contract XView, DecoratedXView
 * forwards each call through the executor and NullXView ignores every call. applyUpdate wraps the
 * attached view in its decorator; refreshModel swaps it for the decorated null view, so results
 * that arrive after the screen is gone reach nothing. A view without these classes is kept as is.
 */
public class DefaultAppViewInjector implements AppViewInjector {

    private final TaskExecutor executor;

    public DefaultAppViewInjector(TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public <V> V applyUpdate(V view) {
        if (view == null) {
            return null;
        }
        for (Class<?> contract : contractsOf(view.getClass())) {
            Object decorated = decorate(contract, view);
            if (decorated != null) {
                return cast(decorated);
            }
        }
        return view;
    }

    @Override
    public <V> V refreshModel(V view) {
        if (view == null) {
            return null;
        }
        for (Class<?> contract : contractsOf(view.getClass())) {
            Class<?> nullView = sibling(contract, "Null");
            if (nullView == null || !contract.isAssignableFrom(nullView)) {
                continue;
            }
            try {
                Object empty = nullView.getDeclaredConstructor().newInstance();
                Object decorated = decorate(contract, empty);
                return cast(decorated != null ? decorated : empty);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + nullView.getName(), e);
            }
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <V> V cast(Object view) {
        return (V) view;
    }

    private Object decorate(Class<?> contract, Object view) {
        Class<?> decorator = sibling(contract, "Decorated");
        if (decorator == null) {
            return null;
        }
        for (Constructor<?> constructor : decorator.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 2 && params[0] == contract && params[1].isInstance(executor)) {
                try {
                    return constructor.newInstance(view, executor);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + decorator.getName(), e);
                }
            }
        }
        return null;
    }

    private static Class<?> sibling(Class<?> contract, String prefix) {
        String name = contract.getName();
        int dot = name.lastIndexOf('.');
        String sibling = name.substring(0, dot + 1) + prefix + contract.getSimpleName();
        try {
            return Class.forName(sibling, false, contract.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The interfaces of the class and its superclasses, nearest first. */
    private static List<Class<?>> contractsOf(Class<?> type) {
        List<Class<?>> contracts = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> contract : c.getInterfaces()) {
                if (!contracts.contains(contract)) {
                    contracts.add(contract);
                }
            }
        }
        return contracts;
    }
}
