/*
 * Encodes a string as a square QR code with ZXing and draws it into a Bitmap, one pixel for each
 * matrix cell.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QrCodeGenerator {

  public static Bitmap generateQrCode(String data, int size) {
    BitMatrix bitMatrix;
    try {
      bitMatrix =
          new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, size, size, null);
    } catch (IllegalArgumentException | WriterException e) {
      // Empty or unencodable data returns null instead of throwing, so callers must check the
      // result.
      return null;
    }

    int bitMatrixWidth = bitMatrix.getWidth();
    int bitMatrixHeight = bitMatrix.getHeight();

    // The pixel array is row-major: cell (x, y) is stored at y * width + x, which is the layout
    // setPixels reads when given the width as its stride.
    int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

    for (int y = 0; y < bitMatrixHeight; y++) {
      int offset = y * bitMatrixWidth;
      for (int x = 0; x < bitMatrixWidth; x++) {
        // Set cells are drawn black and unset cells white, so the image is fully opaque.
        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }

    Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
    return bitmap;
  }
}
