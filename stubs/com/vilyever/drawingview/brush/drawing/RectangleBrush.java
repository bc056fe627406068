package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for vilyever DrawingView's rectangle.
 */
public class RectangleBrush extends ShapeBrush {
    public static RectangleBrush defaultBrush() {
        return new RectangleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint) {
        canvas.drawRect(box, paint);
    }
}
