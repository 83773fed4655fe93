/*
 * Base for shapes that show part of a bitmap inside their bounds. drawShape clips the bounds to
 * the bitmap, cuts out that piece and hands it to the subclass's drawBitmap. Nothing is drawn
 * while bitmap is null.
 */
package app.crop.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import app.ui.editor.crop.ShapeBounds;

/**
 * A crop that uses a bitmap
 */
public abstract class BitmapShape extends BaseShape {
  public Bitmap bitmap;

  public BitmapShape(int color) {
    super(color, 0);
  }

  @Override
  public void drawShape(Canvas canvas, ShapeBounds bounds, ShapeBounds originalBounds) {
    if (bitmap != null) {

      // Example: left -10 and width 50 give x 0 and w 40; the crop is drawn at right minus 40,
      // which is 0, so its right edge stays on the bounds.
      float x = bounds.left, y = bounds.top;
      float w = bounds.width(), h = bounds.height();
      if (x < 0) {
        w += x;
        x = 0;
      }
      if (y < 0) {
        h += y;
        y = 0;
      }
      if (x + w > bitmap.getWidth()) {
        w = bitmap.getWidth() - x;
      }
      if (y + h > bitmap.getHeight()) {
        h = bitmap.getHeight() - y;
      }
      // Sizes are truncated, and anything under one pixel is skipped because createBitmap rejects
      // a zero width or height.
      if ((int) w > 0 && (int) h > 0) {
        Bitmap crop = Bitmap.createBitmap(bitmap, (int) x, (int) y, (int) w, (int) h);
        drawBitmap(canvas, crop, bounds.left < 0 ? bounds.right - crop.getWidth() : bounds.left,
            bounds.top < 0 ? bounds.bottom - crop.getHeight() : bounds.top);
      }
    }
  }

  @Override
  public void translate(ShapeBounds bounds, ShapeBounds originalBounds, int dx, int dy) {
    bounds.left = originalBounds.left + dx;
    bounds.top = originalBounds.top + dy;
    bounds.right = originalBounds.right + dx;
    bounds.bottom = originalBounds.bottom + dy;
  }

  @Override
  public boolean containsPoint(PointF point, ShapeBounds bounds) {
    // The hit area grows by 20 plus the stroke width on every side, and the point is truncated to
    // ints before the test.
    float e = 20 + strokePaint.getStrokeWidth();
    RectF r = new RectF(bounds);
    r.inset(-e, -e);
    return r.contains((int) point.x, (int) point.y);
  }

  public abstract void drawBitmap(Canvas canvas, Bitmap bitmap, float x, float y);
}
