/*
 * Sets a load result on an ImageView. Bitmaps are wrapped in an ImageDrawable built with the
 * context's resources, and drawables are set as they are. A result with neither leaves the view
 * unchanged.
 */
package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.RequestHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * A {@link BitmapDrawable} used when a loaded bitmap is set on an {@link ImageView}.
 */
@SuppressLint("UnknownNullness") public final class ImageDrawable extends BitmapDrawable {

  public ImageDrawable(Context context, Bitmap bitmap) {
    super(context.getResources(), bitmap);
  }

  static void setResult(ImageView imageView, Context context, RequestHandler.Result result) {
    if (result.hasBitmap()) {
      Bitmap bitmap = result.getBitmap();
      imageView.setImageDrawable(new ImageDrawable(context, bitmap));
    } else if (result.hasDrawable()) {
      imageView.setImageDrawable(result.getDrawable());
    }
  }
}
