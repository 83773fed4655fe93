/*
 * Models a crop rectangle that can be drawn at an angle in degrees, keeping four explicit corner
 * points in ShapeBounds alongside its axis-aligned edges. For rotated shapes, buildPath derives
 * the corners once by rotating the rectangle about its centre. The move methods then drag single
 * corners while realigning the neighbouring corners along the angle, and updatePath redraws the
 * outline from those corners. The path field is one shared Path that is rebuilt on each buildPath,
 * and both computeBounds and the rotated hit test read it, so they reflect the last build.
 * Unrotated shapes use the plain rectangle edges throughout.
 */
package app.crop.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import app.crop.Handle;
import app.crop.ShapeBounds;
import app.util.GeometryUtils;

import java.util.ArrayList;

/**
 * Represents a rotated rectangle in the canvas.
 */

public class RotatedRectShape extends BaseShape
{
    /**
     * Reused and reset by every updatePath, so callers of buildPath receive this same object each
     * time.
     */
    public Path path = new Path();
    /**
     * In degrees, as shown by the +90, +180 and +270 offsets the move methods add to it.
     */
    public int angle = 0;

    public RotatedRectShape(int strokeColor, float strokeWidth, int angle){
        super(strokeColor, strokeWidth);
        this.angle = angle;
    }
    @Override
    public Path buildPath(ShapeBounds bounds)
    {
        // The cornersInitialized flag makes this a one-time derivation: later calls keep corners
        // the move methods have changed instead of recomputing them from the edges.
        if(isRotated() && !bounds.cornersInitialized)
        {
            bounds.cornersInitialized = true;
            float centerX = bounds.centerX();
            float centerY = bounds.centerY();
            PointF upLeft = new PointF(bounds.left, bounds.top);
            GeometryUtils.rotatePoint(centerX, centerY, angle, upLeft);
            PointF upRight = new PointF(bounds.right, bounds.top);
            GeometryUtils.rotatePoint(centerX, centerY, angle, upRight);
            PointF downRight = new PointF(bounds.right, bounds.bottom);
            GeometryUtils.rotatePoint(centerX, centerY, angle, downRight);
            PointF downLeft = new PointF(bounds.left, bounds.bottom);
            GeometryUtils.rotatePoint(centerX, centerY, angle, downLeft);

            bounds.topLeft.set(upLeft);
            bounds.topRight.set(upRight);
            bounds.bottomRight.set(downRight);
            bounds.bottomLeft.set(downLeft);
        }
        updatePath(bounds);
        return path;
    }

    public void drawShape(Canvas canvas, ShapeBounds computed, ShapeBounds rendered)
    {
        // The condition reads computed's flag, but the rotated corners and the flag are written to
        // rendered; the outline itself is then built from computed.
        if(isRotated() && !computed.cornersInitialized)
        {
            rendered.cornersInitialized = true;
            float centerX = computed.centerX();
            float centerY = computed.centerY();
            PointF upLeft = new PointF(computed.left, computed.top);
            GeometryUtils.rotatePoint(centerX, centerY, angle, upLeft);
            PointF upRight = new PointF(computed.right, computed.top);
            GeometryUtils.rotatePoint(centerX, centerY, angle, upRight);
            PointF downRight = new PointF(computed.right, computed.bottom);
            GeometryUtils.rotatePoint(centerX, centerY, angle, downRight);
            PointF downLeft = new PointF(computed.left, computed.bottom);
            GeometryUtils.rotatePoint(centerX, centerY, angle, downLeft);

            rendered.topLeft.set(upLeft);
            rendered.topRight.set(upRight);
            rendered.bottomRight.set(downRight);
            rendered.bottomLeft.set(downLeft);
        }
        drawPath(canvas, computed);
    }

    public void drawPath(Canvas canvas, ShapeBounds bounds)
    {
        Path path = buildPath(bounds);
        canvas.drawPath(path, strokePaint);
    }

    public void updatePath(ShapeBounds bounds)
    {
        // Unrotated shapes ignore the corner points and use the edges directly; rotated ones trace
        // the corners in the order top-left, top-right, bottom-right, bottom-left.
        path.reset();
        if(!isRotated())
            path.addRect(bounds, Path.Direction.CW);
        else
        {
            PointF ul = bounds.topLeft;
            path.moveTo(ul.x, ul.y);

            PointF tr = bounds.topRight;
            path.lineTo(tr.x, tr.y);

            PointF br = bounds.bottomRight;
            path.lineTo(br.x, br.y);

            PointF bl = bounds.bottomLeft;
            path.lineTo(bl.x, bl.y);

            path.close();
        }
    }

    public void drawHandles(Canvas canvas, ShapeBounds computed, Handle[] handles)
    {
        // Handles 0 to 3 follow the same corner order as the path, so the array needs at least
        // four entries; every entry is drawn in the stroke color.
        if(!isRotated())
        {
            handles[0].setPosition(computed.left, computed.top);
            handles[1].setPosition(computed.right, computed.top);
            handles[2].setPosition(computed.right, computed.bottom);
            handles[3].setPosition(computed.left, computed.bottom);
        }
        else
        {
            handles[0].setPosition(computed.topLeft.x, computed.topLeft.y);
            handles[1].setPosition(computed.topRight.x, computed.topRight.y);
            handles[2].setPosition(computed.bottomRight.x, computed.bottomRight.y);
            handles[3].setPosition(computed.bottomLeft.x, computed.bottomLeft.y);
        }

        int color = strokePaint.getColor();

        for(int i=0;i<handles.length;i++)
        {
            handles[i].color = color;
            Handle handle = handles[i];
            handle.draw(canvas);
        }
    }

    public final void computeBounds(ShapeBounds bounds)
    {
        RectF rect = new RectF();
        // Reads the shared path, so buildPath or updatePath must run first; the result is the
        // axis-aligned box around the possibly rotated outline.
        path.computeBounds(rect, true);
        bounds.set(rect);
    }

    public void translate(ShapeBounds source, ShapeBounds dest, int dx, int dy)
    {
        // The first argument is written and the second is read: source becomes dest shifted by dx
        // and dy, so dest.left 10 with dx 5 gives source.left 15.
        source.topLeft.set(dest.topLeft.x + dx, dest.topLeft.y + dy);
        source.topRight.set(dest.topRight.x + dx, dest.topRight.y + dy);
        source.bottomRight.set(dest.bottomRight.x + dx, dest.bottomRight.y + dy);
        source.bottomLeft.set(dest.bottomLeft.x + dx, dest.bottomLeft.y + dy);

        source.left = dest.left + dx;
        source.top = dest.top + dy;
        source.right = dest.right + dx;
        source.bottom = dest.bottom + dy;
    }

    public void copyShape(ShapeBounds source, ShapeBounds dest, boolean skipRotationCheck)
    {
        // Rotated bounds are copied only when the caller asks to skip the check.
        if(!isRotated() || skipRotationCheck)
            dest.copyFrom(source);
    }

    @Override
    public void drawCorners(Canvas canvas, PointF ul, PointF ur, PointF br, PointF bl)
    {

    }

    // Moves the top-left corner and realigns its neighbours; with cascade the opposite corner is realigned too.
    public final void moveTopLeft(float newX, float newY, ShapeBounds shapeBounds, boolean allowCascade)
    {
        shapeBounds.topLeft.set(newX, newY);

        PointF ul = shapeBounds.topLeft;
        PointF ur = shapeBounds.topRight;
        PointF br = shapeBounds.bottomRight;
        PointF bl = shapeBounds.bottomLeft;

        // The top-right neighbour is realigned through placeAtDistance with distance a, using
        // direction angle when the moved corner lies left of or above it, or angle plus 180
        // otherwise. If the two points coincide, neither branch runs and the neighbour is left as
        // it is.
        float a = (float)GeometryUtils.distanceToLine(br, ur, ul);
        if(ul.x < ur.x || ul.y < ur.y)
        {
            GeometryUtils.placeAtDistance(a, angle, ul, ur);
        }
        else if(ul.x > ur.x || ul.y > ur.y)
        {
            GeometryUtils.placeAtDistance(a, angle+180, ul, ur);
        }

        // The bottom-left neighbour is treated the same way, using angle plus 90 when the moved
        // corner is above or right of it and angle plus 270 otherwise.
        a = (float)GeometryUtils.distanceToLine(br, bl, ul);

        if(ul.y < bl.y || ul.x > bl.x)
        {
            GeometryUtils.placeAtDistance(a, angle +90, ul, bl);
        }
        else if(ul.y > bl.y || ul.x < bl.x)
        {
            GeometryUtils.placeAtDistance(a, angle +270, ul, bl);
        }

        // Passing false to the opposite corner stops the chain after one hop, so the move methods
        // never recurse further than that.
        if(allowCascade)
            moveBottomRight(br.x, br.y, shapeBounds, false);
    }

    public final void moveTopRight(float newX, float newY, ShapeBounds shapeBounds, boolean allowCascade)
    {
        // Mirrors moveTopLeft: the top-left neighbour is realigned along angle plus 180 or angle,
        // and the bottom-right along angle plus 90 or 270, with the cascade going to the
        // bottom-left.
        shapeBounds.topRight.set(newX, newY);

        PointF ul = shapeBounds.topLeft;
        PointF ur = shapeBounds.topRight;
        PointF br = shapeBounds.bottomRight;
        PointF bl = shapeBounds.bottomLeft;

        float a = (float)GeometryUtils.distanceToLine(bl, ul, ur);

        if(ur.x > ul.x || ur.y > ul.y)
        {
            GeometryUtils.placeAtDistance(a, angle + 180, ur, ul);
        }
        else if(ur.x < ul.x || ur.y < ul.y)
        {
            GeometryUtils.placeAtDistance(a, angle, ur, ul);
        }

        a = (float)GeometryUtils.distanceToLine(bl, br, ur);
        if(ur.y < br.y || ur.x > br.x)
        {
            GeometryUtils.placeAtDistance(a, angle + 90, ur, br);
        }
        else if(ur.y > br.y || ur.x < br.x)
        {
            GeometryUtils.placeAtDistance(a, angle + 270, ur, br);
        }

        if(allowCascade)
            moveBottomLeft(bl.x, bl.y, shapeBounds, false);
    }

    public final void moveBottomLeft(float newX, float newY, ShapeBounds shapeBounds, boolean allowCascade)
    {
        // Mirrors moveTopLeft for the bottom-left corner: top-left is realigned along angle plus
        // 270 or 90, and bottom-right along angle or angle plus 180, with the cascade going to the
        // top-right.
        shapeBounds.bottomLeft.set(newX, newY);

        PointF ul = shapeBounds.topLeft;
        PointF ur = shapeBounds.topRight;
        PointF br = shapeBounds.bottomRight;
        PointF bl = shapeBounds.bottomLeft;

        float a = (float)GeometryUtils.distanceToLine(ur, ul, bl);

        if(bl.y > ul.y || bl.x < ul.x)
        {
            GeometryUtils.placeAtDistance(a, angle + 270, bl, ul);
        }
        else if(bl.y < ul.y || bl.x > ul.x)
        {
            GeometryUtils.placeAtDistance(a, angle + 90, bl, ul);
        }

        a = (float)GeometryUtils.distanceToLine(ur, br, bl);

        if(bl.x < br.x || bl.y < br.y)
        {
            GeometryUtils.placeAtDistance(a, angle, bl, br);
        }
        else if(bl.x > br.x || bl.y > br.y)
        {
            GeometryUtils.placeAtDistance(a, angle +180, bl, br);
        }

        if(allowCascade)
            moveTopRight(ur.x, ur.y, shapeBounds, false);
    }

    public final void moveBottomRight(float newX, float newY, ShapeBounds shapeBounds, boolean allowCascade)
    {
        // Mirrors moveTopLeft for the bottom-right corner, with the cascade going to the top-left.
        shapeBounds.bottomRight.set(newX, newY);

        PointF ul = shapeBounds.topLeft;
        PointF ur = shapeBounds.topRight;
        PointF br = shapeBounds.bottomRight;
        PointF bl = shapeBounds.bottomLeft;

        float a = (float)GeometryUtils.distanceToLine(ul, ur, br);

        if(br.y > ur.y || br.x < ur.x)
        {
            GeometryUtils.placeAtDistance(a, angle + 270, br, ur);
        }
        else if(br.y < ur.y || br.x > ur.x)
        {
            GeometryUtils.placeAtDistance(a, angle +90, br, ur);
        }

        a = (float)GeometryUtils.distanceToLine(ul, bl, br);

        if(br.x > bl.x || br.y > bl.y)
        {
            GeometryUtils.placeAtDistance(a, angle +180, br, bl);
        }
        else if(br.x < bl.x || br.y < bl.y)
        {
            GeometryUtils.placeAtDistance(a, angle, br, bl);
        }

        if(allowCascade)
            moveTopLeft(ul.x, ul.y, shapeBounds, false);
    }

    public boolean containsPoint(PointF point, ShapeBounds bounds)
    {
        if(!isRotated())
        {
            // Counts only a band 50 units either side of the border as a hit. For bounds 0, 0,
            // 200, 200 the outer box spans -50 to 250 and the inner box 50 to 150, so 10, 10 hits
            // and 100, 100 does not. When a side is under 100 the inner box inverts and contains
            // nothing, so the whole outer box counts.
            RectF outer = new RectF(bounds);
            outer.inset(-50, -50);
            RectF inner = new RectF(bounds);
            inner.inset(50, 50);
            return outer.contains(point.x, point.y) && !inner.contains(point.x, point.y);
        }
        else
        {
            boolean containsFlag = false;
            // The rotated test samples the shared path at every unit of length and reports a hit
            // when any sample lies inside a 100 by 100 square centred on the point; an empty path
            // has length 0, which gives no samples and no hit.
            RectF pointRect = new RectF(point.x - 50, point.y - 50, point.x + 50, point.y + 50);
            Path path = this.path;

            {
                ArrayList<PointF> points = new ArrayList<>();
                PathMeasure pm = new PathMeasure(path, false);

                float length = pm.getLength();
                float[] poinShitzu = new float[2];
                for (int i = 0; i < length; i++)
                {
                    pm.getPosTan(i, poinShitzu, null);
                    points.add(new PointF(poinShitzu[0], poinShitzu[1]));
                }

                for(PointF shitz : points)
                {
                    containsFlag = pointRect.contains(shitz.x, shitz.y);
                    // Stops at the first sample inside the square.
                    if(containsFlag) break;
                }
            }

            return containsFlag;
        }
    }

    // Angles 0 and 180 are drawn as a plain rectangle.
    public final boolean isRotated()
    {
        // Only 0 and 180 count as unrotated; 90, 270 and negative or wrapped-around values such as
        // 360 are treated as rotated.
        return angle != 0 && angle != 180;
    }
}
