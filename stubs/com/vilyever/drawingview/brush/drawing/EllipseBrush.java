package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for vilyever DrawingView's ellipse.
 */
public class EllipseBrush extends ShapeBrush {
    public static EllipseBrush defaultBrush() {
        return new EllipseBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint) {
        canvas.drawOval(box, paint);
    }
}
