/*
 * Freehand path shape that keeps its original path and that path's bounds from construction. Each
 * draw maps those bounds onto the current ShapeBounds with a FILL matrix and strokes a transformed
 * copy. The matrix stays in a field, so containsPoint tests the recorded points against the
 * mapping from the last draw.
 */
package app.crop.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import app.ui.common.util.GeometryUtils;
import app.ui.editor.crop.ShapeBounds;

/**
 * A shape drawn from a path
 */
public class PathShape extends RotatedRectShape {
  public final Paint paint;
  /**
   * The source rectangle, computed once from the untransformed path; it is distinct from the
   * ShapeBounds parameters also named bounds.
   */
  public final RectF bounds;
  public Path path2;
  public List<PointF> points;
  public Matrix matrix;

  public PathShape(Path path, float width, Paint paint, List<PointF> points) {
    super(paint.getColor(), width, 0);
    path2 = path;
    // A copy, so later changes to the caller's paint do not reach this shape.
    this.paint = new Paint(paint);
    this.points = points;
    bounds = new RectF();
    path.computeBounds(bounds, true);
    matrix = new Matrix();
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
  public void drawShape(Canvas canvas, ShapeBounds bounds, ShapeBounds originalBounds) {
    matrix.reset();
    // Transforming a copy keeps path2 untouched, so scales never compound across draws.
    Path newPath = new Path(path2);

    // FILL scales each axis separately; example: a 100x50 source mapped to 200x200 scales x by 2
    // and y by 4.
    matrix.setRectToRect(this.bounds, new RectF(bounds), Matrix.ScaleToFit.FILL);
    newPath.transform(matrix);
    canvas.drawPath(newPath, paint);
  }

  @Override
  public void copyShape(ShapeBounds bounds, ShapeBounds origialBounds, boolean keepAspectRatio) {
    // Within one unit in both dimensions the original is copied into bounds. Otherwise
    // origialBounds itself is scaled uniformly about its center by the larger ratio and bounds is
    // not written. Example: original 100x100 and bounds 150x120 give s 1.5, making the original
    // 150x150 with the same center.
    if (Math.abs(origialBounds.width() - bounds.width()) < 1 &&
        Math.abs(origialBounds.height() - bounds.height()) < 1) {
      origialBounds.copyTo(bounds);
    } else {

      float s = Math.max(bounds.width() / origialBounds.width(),
          bounds.height() / origialBounds.height());

      Matrix mat = new Matrix();
      mat.postScale(s, s, origialBounds.centerX(), origialBounds.centerY());
      mat.mapRect(origialBounds);
    }
  }

  @Override
  public boolean containsPoint(PointF point, ShapeBounds bounds) {
    // A hit is any recorded point, mapped by the last draw's matrix, within 50 on each axis of the
    // touch. The area is a square, before any draw the matrix is identity, and an empty list
    // returns false.
    float size = 50;
    RectF rect = new RectF(point.x - size, point.y - size, point.x + size, point.y + size);
    for (PointF p : points) {
      float[] pp = new float[]{p.x, p.y};
      float[] npp = new float[2];
      matrix.mapPoints(npp, pp);
      if (rect.contains(npp[0], npp[1])) {
        return true;
      }
    }
    return false;
  }
}
