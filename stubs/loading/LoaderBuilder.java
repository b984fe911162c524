// Stand-in for the skeleton loading library (not served by any registry): while shown, the list
// shows placeholder rows of the given layout with a pulsing shimmer; dismiss puts the real adapter back.
package loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class LoaderBuilder {
    private final RecyclerView list;
    private RecyclerView.Adapter<?> adapter;
    private int layout;
    private int duration = 1000;
    private int color;
    private int count = 10;

    private LoaderBuilder(RecyclerView list) {
        this.list = list;
    }

    public static LoaderBuilder attach(RecyclerView list) {
        return new LoaderBuilder(list);
    }

    /** The adapter the list gets back on dismiss. */
    public LoaderBuilder adapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** The layout of each placeholder row. */
    public LoaderBuilder layout(int layout) {
        this.layout = layout;
        return this;
    }

    /** Length in ms of one shimmer pulse. */
    public LoaderBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    /** Angle of the shimmer; the pulse here is an even fade, which has none to set. */
    public LoaderBuilder offset(int angle) {
        return this;
    }

    /** Colour resource of the placeholder rows. */
    public LoaderBuilder color(int color) {
        this.color = color;
        return this;
    }

    /** Number of placeholder rows. */
    public LoaderBuilder count(int count) {
        this.count = count;
        return this;
    }

    /** Shows the placeholder rows in the list. */
    public Loader show() {
        final SkeletonAdapter skeleton = new SkeletonAdapter(layout, count, duration, color);
        list.setAdapter(skeleton);
        return new Loader() {
            @Override
            public void dismiss() {
                skeleton.stop();
                list.setAdapter(adapter);
            }
        };
    }

    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;
        private final int duration;
        private final int color;
        private final List<ObjectAnimator> animators = new ArrayList<>();

        SkeletonAdapter(int layout, int count, int duration, int color) {
            this.layout = layout;
            this.count = count;
            this.duration = duration;
            this.color = color;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            if (color != 0) {
                view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), color));
            }
            ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f);
            pulse.setDuration(duration);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.start();
            animators.add(pulse);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }

        void stop() {
            for (ObjectAnimator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
    }
}
