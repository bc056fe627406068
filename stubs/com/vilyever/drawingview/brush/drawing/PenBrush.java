package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Stand-in for vilyever DrawingView's pen: a free line that follows the touch.
 */
public class PenBrush extends DrawingBrush {
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    @Override
    public void draw(Canvas canvas, List<PointF> points, Paint paint) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF p : points) {
            path.lineTo(p.x, p.y);
        }
        if (points.size() == 1) {
            canvas.drawPoint(points.get(0).x, points.get(0).y, paint);
        }
        canvas.drawPath(path, paint);
    }
}
