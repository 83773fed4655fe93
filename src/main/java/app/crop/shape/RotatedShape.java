/*
 * Ellipse shape built on RotatedRectShape. updatePath fills the inherited path, using a plain oval
 * for angles 0 and 180 and four cubic curves across the rotated bounds corners otherwise. drawPath
 * strokes the path that buildPath returns, and drawCorners outlines the corner quad with four
 * lines.
 */
package app.crop.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import app.ui.common.util.GeometryUtils;
import app.ui.editor.crop.ShapeBounds;

/**
 * An oval shape
 */
public class RotatedShape extends RotatedRectShape {

  public RotatedShape(int color, float width, int angle) {
    super(color, width, angle);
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
  public void drawPath(Canvas canvas, ShapeBounds bounds) {
    // Drawn with strokePaint rather than fillPaint.
    canvas.drawPath(buildPath(bounds), strokePaint);
  }

  @Override
  public void updatePath(ShapeBounds bounds) {
    // Resetting first stops a new outline from being appended to the previous one.
    path.reset();
    // Only exact 0 and 180 use addOval on the bounds rectangle; every other angle, including 90,
    // takes the curve branch through the four corner points.
    if (angle == 0 || angle == 180) {
      path.addOval(bounds, Path.Direction.CW);
    } else {
      // Each edge supplies its segmentPoint and a point between it and each end of that edge; the
      // curves pass through the four edge points in turn.
      PointF tm = GeometryUtils.segmentPoint(bounds.topLeft, bounds.topRight); // top middle
      PointF tml = GeometryUtils.segmentPoint(bounds.topLeft, tm); // top middle left
      PointF tmr = GeometryUtils.segmentPoint(bounds.topRight, tm); // top middle right

      PointF rm = GeometryUtils.segmentPoint(bounds.topRight, bounds.bottomRight); // right middle
      PointF rml = GeometryUtils.segmentPoint(bounds.topRight, rm); // right middle left
      PointF rmr = GeometryUtils.segmentPoint(bounds.bottomRight, rm); // right middle right

      PointF lm = GeometryUtils.segmentPoint(bounds.bottomRight, bounds.bottomLeft); // bottom middle
      PointF lml = GeometryUtils.segmentPoint(bounds.bottomRight, lm); // bottom middle left
      PointF lmr = GeometryUtils.segmentPoint(bounds.bottomLeft, lm); // bottom middle right

      PointF bm = GeometryUtils.segmentPoint(bounds.bottomLeft, bounds.topLeft); // left middle
      PointF bml = GeometryUtils.segmentPoint(bounds.bottomLeft, bm); // left middle left
      PointF bmr = GeometryUtils.segmentPoint(bounds.topLeft, bm); // left middle right

      path.moveTo(tm.x, tm.y);

      // The two control points lie on the edges that meet at the shared corner, so each quarter
      // bends toward that corner without reaching it.
      path.cubicTo(tmr.x, tmr.y, rml.x, rml.y, rm.x, rm.y);
      path.cubicTo(rmr.x, rmr.y, lml.x, lml.y, lm.x, lm.y);
      path.cubicTo(lmr.x, lmr.y, bml.x, bml.y, bm.x, bm.y);
      path.cubicTo(bmr.x, bmr.y, tml.x, tml.y, tm.x, tm.y);

      // The last curve already ends at tm, so close only marks the contour as closed.
      path.close();
    }
  }
}
