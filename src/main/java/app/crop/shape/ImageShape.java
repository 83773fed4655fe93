/*
 * Shows a bitmap as a movable shape. The constructor stores the result of createHandleBitmap and
 * marks the shape selected. Drawing goes through BitmapShape's clipping and then draws the clipped
 * piece unscaled. The outline is four lines in fillPaint, and handles sit on the four bounds
 * corners in the Instabug primary color.
 */
package app.crop.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.Instabug;

import java.util.Objects;

import app.ui.common.util.GeometryUtils;
import app.ui.editor.crop.Handle;
import app.ui.editor.crop.ShapeBounds;

/**
 * An image shape
 */
public class ImageShape extends BitmapShape {
  public final Context context;

  public ImageShape(Bitmap bitmap, Context context) {
    super(Color.RED);
    this.context = context;
    // A null bitmap leaves bitmap null and selected unset, so BitmapShape draws nothing.
    if (bitmap != null) {
      this.bitmap = GeometryUtils.createHandleBitmap(bitmap, 18, context);
      selected = true;
    }
  }

  @Override
  public void drawCorners(Canvas canvas, PointF topLeft, PointF topRight,
      PointF bottomRight, PointF bottomLeft) {
    GeometryUtils.drawLine(canvas, topLeft, topRight, fillPaint);
    GeometryUtils.drawLine(canvas, topLeft, bottomLeft, fillPaint);
    GeometryUtils.drawLine(canvas, topRight, bottomRight, fillPaint);
    GeometryUtils.drawLine(canvas, bottomRight, bottomLeft, fillPaint);
  }

  @Override
  public void drawHandles(Canvas canvas, ShapeBounds bounds, Handle[] handles) {
    Objects.requireNonNull(bounds);
    // The corner order is top-left, top-right, bottom-right, bottom-left; points is indexed by
    // handle index, so handles must not exceed four entries.
    PointF[] points = new PointF[]{
        new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top),
        bounds.bottomRight(), new PointF(bounds.left, bounds.bottom)
    };
    for (int i = 0; i < handles.length; i++) {
      handles[i].position = points[i];
      handles[i].color = Instabug.getPrimaryColor();
      handles[i].draw(canvas);
    }
  }

  @Override
  public void copyShape(ShapeBounds bounds, ShapeBounds oldBounds, boolean keepAspectRatio) {
    // keepAspectRatio is ignored; the bounds are restored from oldBounds.
    oldBounds.copyTo(bounds);
  }

  @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
  @Override
  public void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top) {
    // A null paint draws the pixels with default settings at the given position.
    canvas.drawBitmap(bitmap, left, top, null);
  }

  @Override
  @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
  public Path buildPath(ShapeBounds bounds) {
    // There is no outline path for an image, so callers get null here.
    return null;
  }
}
