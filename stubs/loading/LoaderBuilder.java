// Stand-in for the skeleton loading library (not served by any registry), readable-name form used by
// the journey results. It builds on the minified-name stand-in n1.e_2, which does the work.
package loading;

import androidx.recyclerview.widget.RecyclerView;

public final class LoaderBuilder {

    private final n1.e_2 skeleton;

    private LoaderBuilder(RecyclerView list) {
        skeleton = n1.e_2.a(list);
    }

    public static LoaderBuilder attach(RecyclerView list) {
        return new LoaderBuilder(list);
    }

    /** The adapter the list gets back on dismiss. */
    public LoaderBuilder adapter(RecyclerView.Adapter<?> adapter) {
        skeleton.k(adapter);
        return this;
    }

    /** The layout of each placeholder row. */
    public LoaderBuilder layout(int layout) {
        skeleton.p(layout);
        return this;
    }

    /** Length in ms of one shimmer pulse. */
    public LoaderBuilder duration(int duration) {
        skeleton.o(duration);
        return this;
    }

    /** Angle of the shimmer. */
    public LoaderBuilder offset(int angle) {
        skeleton.l(angle);
        return this;
    }

    /** Colour resource of the placeholder rows. */
    public LoaderBuilder color(int color) {
        skeleton.m(color);
        return this;
    }

    /** Shows the placeholder rows in the list. */
    public Loader show() {
        final n1.c_2 shown = skeleton.q();
        return shown::a;
    }
}
