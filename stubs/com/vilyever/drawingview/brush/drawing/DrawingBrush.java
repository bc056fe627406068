package com.vilyever.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

/**
 * Stand-in for vilyever DrawingView's brushes (not served): a size, a colour and an eraser flag;
 * each brush draws one stroke from its touch points.
 */
public abstract class DrawingBrush implements Cloneable {
    protected float size = 15;
    protected int color = 0xFF000000;
    protected boolean isEraser;

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    /** A copy that later changes to this brush leave alone. */
    public DrawingBrush copy() {
        try {
            return (DrawingBrush) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Draws the stroke through points (at least one) with paint, already set to size and colour. */
    public abstract void draw(Canvas canvas, List<PointF> points, Paint paint);
}
