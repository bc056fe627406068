package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for vilyever DrawingView's circle: centred in the box, as wide as its shorter side.
 */
public class CircleBrush extends ShapeBrush {
    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint) {
        canvas.drawCircle(box.centerX(), box.centerY(), Math.min(box.width(), box.height()) / 2, paint);
    }
}
