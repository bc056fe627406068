package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for vilyever DrawingView's isosceles triangle, apex at the top middle.
 */
public class IsoscelesTriangleBrush extends ShapeBrush {
    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint) {
        drawPolygon(canvas, paint, box.centerX(), box.top, box.right, box.bottom, box.left, box.bottom);
    }
}
