/*
 * Button that shows one seat from a SeatDM: its number as text, plus a background and an
 * accessibility description chosen from the seat type on every draw. It sends a callback when the
 * user lifts a finger on a seat that is not occupied.
 */
package com.daltetra.alsa.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SeatTypeEnum;

public class SeatView extends Button {
    private SeatDM mSeat;
    private OnSeatSelectedListener mHandler;
    private Context mContext;

    public interface OnSeatSelectedListener {
        void onSeatSelected(SeatDM seat, View view);
    }

    public SeatView(Context context, SeatDM seat) {
        super(context);
        this.mSeat = seat;
        setTextColor(Color.WHITE);
        // Appending an empty string turns the seat number into text; onDraw clears it again for
        // occupied seats.
        setText(seat.getNumber() + "");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.mContext = context;
        this.setFocusable(true);
    }

    public SeatView(Context context, AttributeSet attrs, SeatDM seat) {
        super(context, attrs);
        this.mSeat = seat;
        setTextColor(Color.WHITE);
        setText(seat.getNumber() + "");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.mContext = context;
        this.setFocusable(true);
    }

    public SeatView(Context context, AttributeSet attrs, int defStyle, SeatDM seat) {
        super(context, attrs, defStyle);
        this.mSeat = seat;
        setTextColor(Color.WHITE);
        setText(seat.getNumber() + "");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.mContext = context;
        this.setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fallback background for a type that matches none of the three cases. Background and
        // description follow the current type at every draw, so changing the model's type and
        // invalidating the view is enough to restyle it.
        int backgroundDrawable = R.drawable.seat_assigned;
        switch (mSeat.getType()) {
            case ocupado:
                backgroundDrawable = R.drawable.bg_seat_assigned;
                // An occupied seat shows no number; the number is kept only in its accessibility
                // description.
                setText("");
                setContentDescription(mContext.getString(R.string.accessibility_busy_seat, mSeat.getNumber()));
                break;
            case seleccionado:
                backgroundDrawable = R.drawable.bg_seat_selected;
                setContentDescription(mContext.getString(R.string.accessibility_selected_seat, mSeat.getNumber()));
                break;
            case libre:
                backgroundDrawable = R.drawable.bg_seat_available;
                setContentDescription(mContext.getString(R.string.accessibility_free_seat, mSeat.getNumber()));
                break;
        }

        setBackgroundResource(backgroundDrawable);
        super.onDraw(canvas);
    }

    public void setOnSeatSelectedListener(OnSeatSelectedListener handler) {
        mHandler = handler;
    }

    /**
     * Every touch event is consumed and true is returned without calling the Button handling, so
     * ordinary click listeners and pressed states do not fire; selection goes only through
     * mHandler.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestFocus();
        // Reports only on finger up, only when a listener is set, and only for seats not marked
        // occupied.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mHandler != null) {
                if (mSeat.getType() != SeatTypeEnum.ocupado) {
                    mHandler.onSeatSelected(mSeat, this);
                }
            }
        }
        return true;
    }
}
