/*
 * Draws a bitmap as a circular crop and uses that circle both for hit testing and for its single
 * handle. drawBitmap is the centre of the class: each call records the circle's centre and radius
 * in screen coordinates and the handle point at 45 on its rim. containsPoint and drawHandles read
 * those fields, so they reflect the most recent draw. copyShape resizes bounds by uniform scaling
 * rather than by moving corners.
 */
package app.crop.shape;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import app.crop.Handle;
import app.crop.ShapeBounds;
import app.util.GeometryUtils;
import com.instabug.library.Instabug;

/**
 * Decorates BitmapShape with a circular clip.
 */

public class CircularBitmapShape extends BitmapShape
{
    /**
     * Null until drawBitmap first runs; until then drawHandles falls back to the bounds' default
     * point.
     */
    public PointF handlePosition;
    public float centerX;
    public float centerY;
    /**
     * Set only by drawBitmap as half the smaller bitmap side, truncated by integer division, so a
     * 101 by 81 bitmap gives 40.
     */
    public float radius;

    public CircularBitmapShape(Bitmap bitmap){
        super(Color.RED);
        super.bitmap = bitmap;
        selected = true;
    }

    @Override
    public void drawHandles(Canvas canvas, ShapeBounds computed, Handle[] handles)
    {
        // Only the third handle is positioned and drawn, so the array needs at least three
        // entries; its color comes from Instabug.getPrimaryColor().
        PointF topRight = handlePosition == null ? computed.defaultHandlePoint() : handlePosition;
        handles[2].position = topRight;
        handles[2].color = Instabug.getPrimaryColor();
        Handle handle = handles[2];
        handle.draw(canvas);
    }

    @Override
    public void copyShape(ShapeBounds source, ShapeBounds dest, boolean skipRotationCheck)
    {
        // When both sides match within a pixel the bounds are copied exactly; otherwise dest is
        // scaled about its own centre by the larger side ratio so it covers source in both
        // directions. For example, source 200 by 100 and dest 100 by 100 give ratio 2, and dest
        // becomes 200 by 200 on the same centre.
        if(Math.abs(dest.width() - source.width()) < 1 && Math.abs(dest.height() - source.height()) < 1)
            dest.copyFrom(source);
        else
        {
            float ratio = Math.max(source.width() / dest.width(), source.height() / dest.height());
            Matrix m = new Matrix();
            m.postScale(ratio, ratio, dest.centerX(), dest.centerY());
            m.mapRect(dest);
        }
    }

    @Override
    public boolean containsPoint(PointF point, ShapeBounds bounds)
    {
        // Ignores bounds and tests against the circle from the last drawBitmap; before any draw
        // the radius is 0, so nothing is hit. The clip region is the circle's bounding box
        // truncated to int.
        Region region = new Region();
        RectF rectF = new RectF();
        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        path.computeBounds(rectF, true);
        region.setPath(path, new Region((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom));
        return region.contains((int)point.x, (int)point.y);
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top)
    {
        radius = Math.min(bitmap.getWidth() / 2, bitmap.getHeight()/2);
        centerX = bitmap.getWidth()/2f + left;
        centerY = bitmap.getHeight()/2f + top;

        handlePosition = GeometryUtils.pointOnCircle(radius, 45, new PointF(centerX, centerY));
        // Scaling to twice the size and cutting out a window of the original size from the middle
        // zooms in on the central half of the image; for 100 by 80, scaled is 200 by 160 and the
        // window starts at 50, 40.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Doubled dimensions of the bitmap for scaling
        int realWidth = width*200/100;
        int realHeight = height*200/100;

        // Calculating the x and y start pixels for the final crop
        int left2 = Math.abs(realWidth - width)/2;
        int top2 = Math.abs(realHeight - height)/2;

        // This is the actual scaled bitmap
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, realWidth,realHeight, true);

        // This is the actual cropped bitmap
        Bitmap cropped = Bitmap.createBitmap(scaled, left2, top2, width, height);

        Rect srcDst = new Rect(0, 0, cropped.getWidth(), cropped.getHeight());
        // Growing the rectangle by 6 on every side makes it -6, -6, 106, 86 for a 100 by 80 crop,
        // so output is 112 by 92 and the crop is stretched into this rectangle when drawn.
        srcDst.inset(-6, -6);

        Bitmap output = Bitmap.createBitmap(srcDst.width(), srcDst.height(),
                Bitmap.Config.ARGB_8888);
        Canvas circleCanvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Clears the canvas to fully transparent so pixels outside the circle stay see-through.
        circleCanvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        float centerX = srcDst.centerX();
        float centerY = srcDst.centerY();
        // These locals shadow the fields and use srcDst's integer centre, 50, 40 in that example,
        // with radius 40 from the smaller value.
        float radius = Math.min(centerX, centerY);

        circleCanvas.drawCircle(centerX, centerY, radius, paint);

        // SRC_IN keeps bitmap pixels only where the circle was already painted, which produces the
        // round mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        circleCanvas.drawBitmap(cropped, null, srcDst, paint);

        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setColor(Color.BLACK);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2);
        // Draws a 2 px outline 2 px inside the mask radius.
        circleCanvas.drawCircle(centerX, centerY, radius - 2, stroke);

        // Places the output at left, top, the same origin the circle fields were computed from.
        canvas.drawBitmap(output, left, top, null);
    }

    @Override
    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public Path buildPath(ShapeBounds computed)
    {
        return null;
    }

    @Override
    public void drawCorners(Canvas canvas, PointF ul, PointF ur, PointF br, PointF bl)
    {

    }
}
