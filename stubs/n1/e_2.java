// Stand-in for the skeleton loading library (not served by any registry): while shown, the list
// shows placeholder rows of the given layout with a pulsing shimmer; hiding puts the real adapter back.
// a(list) starts the builder: k = adapter, p = placeholder layout, o = shimmer duration (ms),
// l = shimmer angle, m = shimmer colour resource, n = placeholder row count, q = show.
package n1;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private final RecyclerView list;
    private RecyclerView.Adapter<?> adapter;
    private int layout;
    private int duration = 1000;
    private int angle = 20;
    private int color;
    private int count = 10;

    private e_2(RecyclerView list) {
        this.list = list;
    }

    public static e_2 a(RecyclerView list) {
        return new e_2(list);
    }

    public e_2 k(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public e_2 p(int layout) {
        this.layout = layout;
        return this;
    }

    public e_2 o(int duration) {
        this.duration = duration;
        return this;
    }

    public e_2 l(int angle) {
        this.angle = angle;
        return this;
    }

    public e_2 m(int color) {
        this.color = color;
        return this;
    }

    public e_2 n(int count) {
        this.count = count;
        return this;
    }

    public c_2 q() {
        final SkeletonAdapter skeleton = new SkeletonAdapter(layout, count, duration, color);
        list.setAdapter(skeleton);
        return new c_2() {
            @Override
            public void a() {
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
