package com.daltetra.alsa.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup that stacks the added actions vertically. Tapping one reports its id to the listener and
 * closes the popup.
 */
public class ActionBarMenu extends PopupWindow {

    // un LinearLayout donde añadimos los botones
    private LinearLayout mLayout;

    //contexto de la app
    private Context mContext;

    //interfaz para pasar a la clase que implemente el método onActionSelected qué botón se ha pulsado
    private ActionBarMenuListener mListener;

    //Número de botones añadidos. Se usa para saber si hay que añadir un separador antes del botón.
    private int mNumChilds;

    public ActionBarMenu(Context context, ActionBarMenuListener listener) {
        super(context);

        this.mContext = context;
        this.mListener = listener;
        mNumChilds = 0;

        //definimos el layout mLayout y el fondo del popup
        initializeView();
    }

    /**
     * Define el layout mLayout y el fondo del popup
     */
    private void initializeView() {
        mLayout = new LinearLayout(mContext);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout.setLayoutParams(linearParams);
        // A PopupWindow needs a non-null background for outside touches and the back key to
        // dismiss it on older platform versions. An empty BitmapDrawable meets that without
        // drawing anything.
        setBackgroundDrawable(new BitmapDrawable());
        mLayout.setBackgroundColor(0xFF878787);
        setOutsideTouchable(true);
        setFocusable(true);

        // Sizes the window to its content, so the menu is as wide as its widest action.
        setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        setContentView(mLayout);
    }

    /**
     * Actions appear in the order they are added. The same actionId may be added twice; both
     * entries then report that id.
     */
    public void addAction(final int actionId, String title, int idIcon) {

        //botón a añadir
        LinearLayout lMainButton = new LinearLayout(mContext);
        lMainButton.setOrientation(LinearLayout.HORIZONTAL);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss(), so a tap reports the id once and then
                // closes the menu.
                mListener.onActionSelected(actionId);
                dismiss();
            }
        };
        lMainButton.setOnClickListener(onClickListener);

        //textView dentro del botón
        TextView tvText = new TextView(mContext);
        tvText.setText(title);
        tvText.setTextColor(mContext.getResources().getColor(android.R.color.black));
        //padding izquierda, arriba, derecha y abajo
        tvText.setPadding(40, 20, 40, 20);
        tvText.setTextSize(17);

        //imagen dentro del botón
        ImageView ivIcon = new ImageView(mContext);
        ivIcon.setImageResource(idIcon);

        //separador
        if (mNumChilds != 0) {
            ImageView ivSeparator = new ImageView(mContext);
            ivSeparator.setBackgroundColor(0xFFBDBDBD);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, 1);
            mLayout.addView(ivSeparator, linearParams);
        }

        //ajustamos todo, botón, texto e icono
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lMainButton.addView(tvText, linearParams1);

        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lMainButton.addView(ivIcon, linearParams2);

        LinearLayout.LayoutParams linearParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout.addView(lMainButton, linearParams3);

        //aumentamos el contador
        mNumChilds++;
    }

    /**
     * Interfaz ActionBarMenuListener
     */
    public interface ActionBarMenuListener {
        void onActionSelected(int actionId);
    }
}
