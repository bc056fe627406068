package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * Stand-in for vilyever DrawingView's shape brushes: the shape spans the box from the first
 * touch point to the last.
 */
public abstract class ShapeBrush extends DrawingBrush {
    @Override
    public void draw(Canvas canvas, List<PointF> points, Paint paint) {
        PointF a = points.get(0);
        PointF b = points.get(points.size() - 1);
        drawShape(canvas, new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)), a, b, paint);
    }

    protected abstract void drawShape(Canvas canvas, RectF box, PointF start, PointF end, Paint paint);

    protected static void drawPolygon(Canvas canvas, Paint paint, float... xy) {
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
