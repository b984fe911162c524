package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

import utils.DimensionUtils;

/**
 * Base for styled buttons. init applies the shared defaults first and then the subclass's
 * applyStyle, so subclass values override the defaults.
 */
public abstract class CustomButton extends AppCompatButton {

    protected AttributeSet attributes;

    public CustomButton(Context context) {
        /*
         Con esto vamos a tener un botón sin estilo inicial
         En caso de necesitar algún estilo definido deberiamos añadir:
         ?android:attr/buttonStyleSmall para ponerle la forma de un botón APP GLOBAL, para derivadas
         */
        super(context, null, android.R.attr.borderlessButtonStyle);
        // applyStyle runs inside the base constructor, before subclass fields are initialised.
        // attributes is still null on this path.
        init();
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs) {
        /*
         Con esto vamos a tener un botón sin estilo inicial
         En caso de necesitar algún estilo definido deberiamos añadir:
         ?android:attr/buttonStyleSmall para ponerle la forma de un botón APP GLOBAL, para derivadas
         */
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        // Assigned before init so that applyStyle can read the XML attributes.
        this.attributes = attrs;
        init();
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attributes = attrs;
        init();
    }

    private void applyDefaultStyle() {
        // Defaults are normal text size, a single line and no all-caps.
        setCustomTextSize(R.dimen.text_normal);
        setCustomMaxLines(1);
        setAllCaps(false);
    }

    private void setDrawables(int drawableLeftId, int drawableTopId, int drawableRightId, int drawableBottomId) {
        setCompoundDrawablesWithIntrinsicBounds(drawableLeftId, drawableTopId, drawableRightId, drawableBottomId);
    }

    private void init() {
        applyDefaultStyle();
        applyStyle();
    }

    protected abstract void applyStyle();

    /**
     * Establecer tamaño para el botón
     *
     * @param width  Id del valor de las dimensiones, no puede ser valor fijo
     * @param height Id del valor de las dimensiones, no puede ser valor fijo
     */
    protected void setSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(toPixels(width), toPixels(height));
        setLayoutParams(layoutParams);
        // Minimum, exact and maximum height all use one value, so the button keeps the height it
        // was given. TextView and View each keep their own minimum, so both are set.
        setMinHeight(layoutParams.height);
        setMinimumHeight(layoutParams.height);
        setHeight(layoutParams.height);
        setMaxHeight(layoutParams.height);
    }

    /**
     * Transformar un valor en pixeles según la densidad para dimensionar correctamente una vista
     *
     * @param size Id del recurso con la dimensión
     * @return El tamaño en pixeles
     */
    private int toPixels(int size) {
        // The layout constants are negative and pass through unchanged. Any other value is read as
        // a dimension resource id.
        if (size == ViewGroup.LayoutParams.MATCH_PARENT || size == ViewGroup.LayoutParams.WRAP_CONTENT)
            return size;
        float sizeF = getResources().getDimensionPixelSize(size);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // PX applies no scaling, so the result equals getDimensionPixelSize. For example, 48dp at
        // density 2.0 gives 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, sizeF, metrics);
    }

    /**
     * Establecer margen (padding) al botón, con los valores en dp.
     *
     * @param left   Margen en dp desde la izquierda
     * @param top    Margen en dp desde arriba
     * @param right  Margen en dp desde la derecha
     * @param bottom Margen en dp desde abajo
     */
    public void setPaddingDp(int left, int top, int right, int bottom) {
        setPadding(DimensionUtils.dpToPx(left), DimensionUtils.dpToPx(top), DimensionUtils.dpToPx(right), DimensionUtils.dpToPx(bottom));
    }

    /**
     * Estableces diferentes fondo dependiendo de la clase que se implementa
     */
    protected void setCustomBackground(int resourceId) {
        setBackground(ContextCompat.getDrawable(getContext(), resourceId));
    }

    /**
     * Establecer número máximo de líneas que el botón contendrá
     */
    protected void setCustomMaxLines(int maxLines) {
        setMaxLines(maxLines);
    }

    /**
     * Establecer un color de texto propio
     */
    protected void setCustomTextColor(int colorId) {
        setTextColor(ContextCompat.getColorStateList(getContext(), colorId));
    }

    /**
     * Establecer tamaño de texto
     *
     * @param sizeId Id del recuso con la dimension en la carpeta res/values/dimens
     */
    public void setCustomTextSize(int sizeId) {
        float size = getResources().getDimension(sizeId);
        // getDimension already returns pixels, so the PX unit stops the value being scaled again
        // as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Ponemos la view personalizada a la izquierda
     * @param drawable El icono personalizado
     */
    public void setCustomViewToLeft(int drawable) {
        // Sets only the left drawable and clears the other three, since 0 means no drawable.
        setDrawables(drawable, 0, 0, 0);
    }

    /**
     * Ponemos la view personalizada a la derecha
     * @param drawable El icono personalizado
     */
    public void setCustomViewToRight(int drawable) {
        setDrawables(0, 0, drawable, 0);
    }

}
