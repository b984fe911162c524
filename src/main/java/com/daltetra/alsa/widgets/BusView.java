/*
 * Draws a bus outline as a vertical stack of a top image, a relative-layout body and a bottom
 * image, then fills the body with one SeatView per seat of a row-by-four grid. The constructors
 * build the outline straight away, and setSeatList must be called afterwards to place the seats.
 * Each seat view passes selections to the listener given to the constructor. Seat positions are
 * absolute margins worked out from dimension resources plus fixed pixel gaps.
 */
package com.daltetra.alsa.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SeatTypeEnum;

public class BusView extends LinearLayout {

    private static final int HORIZONTAL_MARGIN = 10; // Número de píxeles de margen
    private static final int VERTICAL_MARGIN = 10;

    private Context mContext;
    private RelativeLayout mBusLayout;
    private SeatView.OnSeatSelectedListener mListener;

    /**
     * The context given to either constructor must be an Activity, since it is cast to one here,
     * or a ClassCastException is thrown.
     */
    private void createBackground() {
        // Obtenemos las dimensiones de la pantalla
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);


        ImageView huecoSuperior = new ImageView(getContext());
        huecoSuperior.setImageResource(R.drawable.background_bus_up);
        addView(huecoSuperior);

        mBusLayout = new RelativeLayout(getContext());
        mBusLayout.setBackgroundResource(R.drawable.background_bus_container);
        mBusLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mBusLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        ImageView huecoInferior = new ImageView(getContext());
        huecoInferior.setImageResource(R.drawable.background_bus_down);
        addView(huecoInferior);

    }

    public BusView(Context context, SeatView.OnSeatSelectedListener listener, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mListener = listener;
        createBackground();
    }

    public BusView(Context context, SeatView.OnSeatSelectedListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        createBackground();
    }

    /**
     * Indexes 0 to 3 of every row are read, so a row shorter than four throws
     * ArrayIndexOutOfBoundsException and a null entry throws NullPointerException. Views already
     * in the container are kept, so calling this again adds seats on top of the first set.
     */
    public void setSeatList(SeatDM[][] seatsArray) {
        // Calculamos el tamaño final de los botones con los distintos márgenes y tamaños
        int buttonWidth = (int) getResources().getDimension(R.dimen.seat_width);
        int buttonHeight = (int) getResources().getDimension(R.dimen.seat_height);
        int middleMargin = (int) getResources().getDimension(R.dimen.half_corridor);

        // Colocamos todos los botones
        for (int i = 0; i < seatsArray.length; i++) {
                for (int j = 0; j < 4; j++) {

                    SeatDM seat = seatsArray[i][j];

                    // Los huecos de pasillo y salida no llevan botón
                    if (seat.getType() != SeatTypeEnum.pasillo) {
                        // Cells of type pasillo or salida get no view, yet j still counts them, so
                        // the other seats in the row keep their column offsets.
                        if (seat.getType() != SeatTypeEnum.salida) {

                            // Añadimos los botones con tamaños y márgenes correctos
                            SeatView seatView = new SeatView(getContext(), seat);
                            seatView.setOnSeatSelectedListener(mListener);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                            // Left offset is j seat widths, plus j gaps for every column after the
                            // first, plus the corridor width from column 2 on. With width 50, gap
                            // 10 and corridor 20, column 0 gives 0, column 1 gives 60, column 2
                            // gives 140 and column 3 gives 200.
                            params.leftMargin = j * buttonWidth;
                            if (j > 0)
                                params.leftMargin += j * HORIZONTAL_MARGIN;
                            if (j > 1)
                                params.leftMargin += middleMargin;
                            // Each row sits one seat height plus one gap below the previous row,
                            // after a leading gap: with height 60, row 0 starts at 10 and row 2 at
                            // 150.
                            params.topMargin = (buttonHeight + VERTICAL_MARGIN) * i + VERTICAL_MARGIN;
                            mBusLayout.addView(seatView, params);

                        }
                    }
            }
        }
    }
}
