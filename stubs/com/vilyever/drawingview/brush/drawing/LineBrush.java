package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for vilyever DrawingView's straight line from the first touch point to the last.
 */
public class LineBrush extends ShapeBrush {
    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint) {
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }
}
