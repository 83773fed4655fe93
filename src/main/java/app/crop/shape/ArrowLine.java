/*
 * Draws a straight line from start to end and, when style is "arrow", adds two head strokes at
 * end. The endpoints are kept in step with a rectangular ShapeBounds. updateBounds writes the
 * endpoints into the bounds and records which side each endpoint sits on. drawShape reads those
 * side markers back to move the endpoints onto the current bounds edges, then builds and strokes
 * the path. Handles 0 and 1 share the start and end PointF objects, and hit testing uses a band
 * around the segment.
 */
package app.crop.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import app.ui.common.util.GeometryUtils;
import app.ui.editor.crop.Handle;
import app.ui.editor.crop.ShapeBounds;
import app.ui.editor.crop.ShapeBounds.HorizontalSide;
import app.ui.editor.crop.ShapeBounds.VerticalSide;

/**
 * An arrow line
 */
public class ArrowLine extends BaseShape {
  /**
   * Stroke-only, anti-aliased paint whose color and width come from the constructor; drawHandles
   * also reads its color.
   */
  public final Paint paint;
  public PointF start;
  public PointF end;
  public float headSize;
  /**
   * Only the exact value "arrow" adds a head; null or any other value draws the bare line.
   */
  public String style;

  public ArrowLine(PointF start, PointF end, int color, float width) {
    super(color, width);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(width);
    this.start = start;
    this.end = end;
  }

  @Override
  public Path buildPath(ShapeBounds bounds) {
    Path path = new Path();

    // Both head points lie 60 units from end, at 225 and 135 added to the end-to-start angle, an
    // offset symmetric about 180, so the two strokes fall on either side of the shaft.
    float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
    PointF leftPoint = GeometryUtils.pointAtAngle(60, 225 + angle, end);
    PointF rightPoint = GeometryUtils.pointAtAngle(60, angle + 135, end);

    path.moveTo(start.x, start.y);
    // the line ends one pixel past the end point
    path.lineTo(end.x + 1, end.y + 1);
    // The constant is the receiver of equals, so a null style is simply false.
    if ("arrow".equals(style)) {
      // moveTo opens a new subpath, so the head is not joined to the one-pixel overshoot of the
      // shaft.
      path.moveTo(leftPoint.x, leftPoint.y);
      path.lineTo(end.x, end.y);
      path.lineTo(rightPoint.x, rightPoint.y);
    }
    return path;
  }

  @Override
  public void drawCorners(Canvas canvas, PointF topLeft, PointF topRight,
      PointF bottomRight, PointF bottomLeft) {
  }

  @Override
  public void drawShape(Canvas canvas, ShapeBounds bounds, ShapeBounds originalBounds) {
    // When a side marker matches neither case, that coordinate is left unchanged; the endpoints
    // are mutated in place, so the handles sharing them move too.
    if (bounds.startHorizontal == HorizontalSide.RIGHT) {
      start.x = bounds.right;
    } else if (bounds.startHorizontal == HorizontalSide.LEFT) {
      start.x = bounds.left;
    }
    if (bounds.startVertical == VerticalSide.TOP) {
      start.y = bounds.top;
    } else if (bounds.startVertical == VerticalSide.BOTTOM) {
      start.y = bounds.bottom;
    }

    if (bounds.endHorizontal == HorizontalSide.RIGHT) {
      end.x = bounds.right;
    } else if (bounds.endHorizontal == HorizontalSide.LEFT) {
      end.x = bounds.left;
    }
    if (bounds.endVertical == VerticalSide.TOP) {
      end.y = bounds.top;
    } else if (bounds.endVertical == VerticalSide.BOTTOM) {
      end.y = bounds.bottom;
    }

    // buildPath reads only start, end and style, which are already updated from the bounds.
    Path path = buildPath(bounds);
    canvas.drawPath(path, paint);
  }

  @Override
  public void drawHandles(Canvas canvas, ShapeBounds bounds, Handle[] handles) {
    // handles must hold at least two entries; their positions alias start and end rather than
    // copying them.
    int color = paint.getColor();
    Handle startHandle = handles[0];
    startHandle.position = start;
    Handle endHandle = handles[1];
    endHandle.position = end;
    for (int i = 0; i < 2; i++) {
      handles[i].color = color;
      handles[i].draw(canvas);
    }
  }

  @Override
  public void translate(ShapeBounds bounds, ShapeBounds originalBounds, int dx, int dy) {
    // Offsets are applied to originalBounds, not accumulated, so dx and dy are the total drag
    // since the original; the endpoints follow on the next drawShape through the side markers.
    bounds.left = originalBounds.left + dx;
    bounds.top = originalBounds.top + dy;
    bounds.right = originalBounds.right + dx;
    bounds.bottom = originalBounds.bottom + dy;
  }

  @Override
  public void copyShape(ShapeBounds bounds, ShapeBounds oldBounds, boolean keepAspectRatio) {
    // keepAspectRatio is ignored; the bounds are restored from oldBounds.
    oldBounds.copyTo(bounds);
  }

  @Override
  public boolean containsPoint(PointF point, ShapeBounds bounds) {
    // Refreshing the bounds first has the side effect of resetting them and their side markers
    // from the current endpoints.
    updateBounds(bounds);
    float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
    // The four corners sit 60 units off each endpoint at 90 and 270 from the line angle. Taken in
    // order sl, sr, el, er, they form a band around the segment.
    PointF sl = GeometryUtils.pointAtAngle(60, 90 + angle, start);
    PointF sr = GeometryUtils.pointAtAngle(60, angle + 270, start);
    PointF el = GeometryUtils.pointAtAngle(60, angle + 270, end);
    PointF er = GeometryUtils.pointAtAngle(60, 90 + angle, end);

    Region region = new Region();
    RectF r = new RectF();
    Path path = new Path();
    path.moveTo(sl.x, sl.y);
    path.lineTo(sr.x, sr.y);
    path.lineTo(el.x, el.y);
    path.lineTo(er.x, er.y);
    path.close();
    path.computeBounds(r, true);
    // The clip region is the path's bounding box truncated to ints, and the test point is
    // truncated the same way.
    region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
    return region.contains((int) point.x, (int) point.y);
  }

  /**
   * Example: start (10,50) and end (30,20) give left 10, right 30, start LEFT, end RIGHT; since 50
   * is not below 20, bottom 50, top 20, start BOTTOM, end TOP. Equal coordinates take the else
   * branch.
   */
  public final void updateBounds(ShapeBounds bounds) {
    if (start.x < end.x) {
      bounds.left = start.x;
      bounds.right = end.x;
      bounds.startHorizontal = HorizontalSide.LEFT;
      bounds.endHorizontal = HorizontalSide.RIGHT;
    } else {
      bounds.right = start.x;
      bounds.left = end.x;
      bounds.startHorizontal = HorizontalSide.RIGHT;
      bounds.endHorizontal = HorizontalSide.LEFT;
    }
    if (start.y < end.y) {
      bounds.top = start.y;
      bounds.bottom = end.y;
      bounds.startVertical = VerticalSide.TOP;
      bounds.endVertical = VerticalSide.BOTTOM;
    } else {
      bounds.bottom = start.y;
      bounds.top = end.y;
      bounds.startVertical = VerticalSide.BOTTOM;
      bounds.endVertical = VerticalSide.TOP;
    }
  }
}
