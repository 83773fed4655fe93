package app.crop.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.crop.Handle;
import app.crop.ShapeBounds;

import java.io.Serializable;

/**
 * Encapsulates common shape attributes and uses them to draw the object and its handles onto a canvas.
 * <p>
 * Implementers need to contain logic to build a Path and hit test against it, in addition to
 * implementing transformations and other operations directly on Path, Point, Region, etc.
 */

public abstract class BaseShape implements Serializable
{
    /**
     * fillPaint is a half-transparent black, with alpha 128.
     */
    public final Paint fillPaint;
    public Paint strokePaint;

    public boolean selected = false;

    public BaseShape(int strokeColor, float strokeWidth)
    {
        // The stroke paint outlines shapes and gives handles their color; the round cap softens
        // the line ends.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.argb(128, 0, 0, 0));
    }

    /**
     * A subclass may return null here, so callers should not assume a path comes back.
     */
    abstract public Path buildPath(ShapeBounds computed);

    abstract public void drawShape(Canvas canvas, ShapeBounds computed, ShapeBounds rendered);

    abstract public void drawCorners(Canvas canvas, PointF ul, PointF ur, PointF br, PointF bl);

    abstract public void drawHandles(Canvas canvas, ShapeBounds computed, Handle[] handles);

    /**
     * In RotatedRectShape, source is the bounds being written and dest the bounds being read.
     */
    abstract public void translate(ShapeBounds source, ShapeBounds dest, int dx, int dy);

    abstract public void copyShape(ShapeBounds source, ShapeBounds dest, boolean skipRotationCheck);

    abstract public boolean containsPoint(PointF point, ShapeBounds bounds);
}
