package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for vilyever DrawingView's polygon brush: a regular pentagon in the box.
 */
public class PolygonBrush extends ShapeBrush {
    public static PolygonBrush defaultBrush() {
        return new PolygonBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint) {
        float[] xy = new float[10];
        for (int i = 0; i < 5; i++) {
            xy[2 * i] = box.centerX() + box.width() / 2 * (float) Math.sin(2 * Math.PI * i / 5);
            xy[2 * i + 1] = box.centerY() - box.height() / 2 * (float) Math.cos(2 * Math.PI * i / 5);
        }
        drawPolygon(canvas, paint, xy);
    }
}
