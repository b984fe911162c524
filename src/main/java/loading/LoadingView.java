package loading;

/**
 * The busy indicator of a screen; show and hide calls may nest.
 */
public interface LoadingView {

    void show();

    void hide();
}
