// Stand-in for the multi-thumb range slider library (not served by any registry): a small slider view
// with thumbs on one track. setMinimum / setMaximum take the new bound, find closest, force thumbs in
// range; a thumb's getMax / getMin are the slider's bounds.
package rangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RangeSlider extends View {

    /** Told of every thumb value change: (thumb, slider, thumb index, new value). */
    public interface OnThumbValueChangeListener {
        void onValueChanged(Thumb thumb, RangeSlider slider, int thumbIndex, int value);
    }

    public final class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public Thumb setValue(int newValue) {
            setThumbValue(this, newValue);
            return this;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private int step = 1;
    private OnThumbValueChangeListener listener;
    private Thumb dragged;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.DKGRAY);
        setThumbCount(2);
    }

    public void setThumbCount(int count) {
        thumbs.clear();
        for (int i = 0; i < count; i++) {
            Thumb thumb = new Thumb();
            thumb.value = i == count - 1 && count > 1 ? max : min;
            thumbs.add(thumb);
        }
        invalidate();
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void setMinimum(int newMin, boolean findClosest, boolean forceThumbsInRange) {
        min = newMin;
        if (max < min) {
            max = min;
        }
        if (forceThumbsInRange) {
            clampThumbs();
        }
        invalidate();
    }

    public void setMaximum(int newMax, boolean findClosest, boolean forceThumbsInRange) {
        max = newMax;
        if (min > max) {
            min = max;
        }
        if (forceThumbsInRange) {
            clampThumbs();
        }
        invalidate();
    }

    /** Thumb values move in steps of this size from the minimum. */
    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    private void clampThumbs() {
        for (Thumb thumb : thumbs) {
            setThumbValue(thumb, thumb.value);
        }
    }

    private void setThumbValue(Thumb thumb, int newValue) {
        int stepped = min + Math.round((newValue - min) / (float) step) * step;
        int clamped = Math.max(min, Math.min(max, stepped));
        if (clamped == thumb.value) {
            return;
        }
        thumb.value = clamped;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(thumb, this, thumbs.indexOf(thumb), clamped);
        }
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(int value) {
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        return max == min ? left : left + width * (value - min) / (float) (max - min);
    }

    private int valueAt(float x) {
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        if (width <= 0) {
            return min;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - left) / width));
        return min + Math.round(fraction * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(min), y, xOf(max), y, trackPaint);
        for (Thumb thumb : thumbs) {
            canvas.drawCircle(xOf(thumb.value), y, radius(), thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || thumbs.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = closestThumb(event.getX());
                setThumbValue(dragged, valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    setThumbValue(dragged, valueAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private Thumb closestThumb(float x) {
        Thumb closest = thumbs.get(0);
        for (Thumb thumb : thumbs) {
            if (Math.abs(xOf(thumb.value) - x) < Math.abs(xOf(closest.value) - x)) {
                closest = thumb;
            }
        }
        return closest;
    }
}
