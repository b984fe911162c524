package injection;

/**
 * Gives a presenter the view it talks to: applyUpdate wraps a newly attached view, refreshModel
 * replaces the current one.
 */
public interface AppViewInjector {

    <V> V applyUpdate(V view);

    <V> V refreshModel(V view);
}
