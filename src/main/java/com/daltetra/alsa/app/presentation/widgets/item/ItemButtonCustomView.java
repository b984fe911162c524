/*
 * Item row that puts a CustomTextView in the center area and a right-arrow IconView in the right
 * area, leaves the left area empty, and fills the text from a layout attribute. The setupViews
 * override builds the views, places them, then reads and applies the attribute text, and setText
 * can replace that text later.
 */
package com.daltetra.alsa.app.presentation.widgets.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.IconView;
import com.daltetra.alsa.app.presentation.widgets.textviews.CustomTextView;

public class ItemButtonCustomView extends DefaultItemCustomView {

  IconView iconView;
  CustomTextView textView;
  /**
   * Holds the first attribute of the ViewItemButtom styleable, or null when the layout omits it,
   * because TypedArray.getString returns null for an unset index.
   */
  String text;

  public ItemButtonCustomView(Context context) {
    super(context);
  }

  public ItemButtonCustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Inicializa los elementos necesarios para el componente
   */
  private void initViews() {
    textView = new CustomTextView(getContext());
    // The anonymous subclass supplies the arrow resource through getResourceIcon, and setIcon then
    // sets the same drawable again directly.
    iconView = new IconView(getContext()) {
      @Override
      public int getResourceIcon() {
        return R.drawable.ic_flecha_derecha;
      }
    };
  }

  /**
   * Establece la imagen de la flecha
   */
  private void setIcon() {
    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_flecha_derecha);
    iconView.setImageDrawable(drawable);
  }

  /**
   * Obtiene el argumento String "text"
   */
  private void readAttributes() {
    TypedArray typedArray = obtainAttributes(R.styleable.ViewItemButtom);
    try {
      text = typedArray.getString(0);
    } finally {
      // Recycling in finally releases the TypedArray even when reading the attribute throws.
      typedArray.recycle();
    }
  }

  private void setViewAreas() {
    setViewAreaLeft(null);
    setViewAreaCenter(textView);
    setViewAreaRight(iconView);
  }

  private void applyText() {
    setText(text);
  }

  @Override
  protected void setupViews() {
    // initViews must run first because setIcon, setViewAreas and setText all dereference the
    // fields it creates.
    initViews();
    setIcon();
    setViewAreas();
    readAttributes();
    applyText();
  }

  /**
   * @param text texto para componente
   */
  public void setText(CharSequence text) {
    // textView exists only after setupViews, so calling this earlier throws a
    // NullPointerException.
    this.textView.setText(text);
  }
}
