package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.DrawingBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vilyever DrawingView (not served): each touch from down to up is one stroke of a
 * copy of the current brush; an eraser stroke clears what lies under it. Undo and redo step
 * through the strokes, and the delegate hears whether each is possible after every change.
 */
public class DrawingView extends View {
    private DrawingBrush brush;
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private UndoRedoStateDelegate undoRedoStateDelegate;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public DrawingBrush getBrush() {
        return brush;
    }

    public void setBrush(DrawingBrush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        undoRedoStateDelegate = delegate;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            undone.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    public void clear() {
        strokes.clear();
        undone.clear();
        changed();
    }

    private void changed() {
        invalidate();
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (brush == null) {
            return false;
        }
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brush.copy());
                current.points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.points.add(point);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.points.add(point);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    changed();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            stroke.draw(canvas, paint);
        }
        if (current != null) {
            current.draw(canvas, paint);
        }
        canvas.restoreToCount(layer);
    }

    private static final class Stroke {
        final DrawingBrush brush;
        final List<PointF> points = new ArrayList<>();

        Stroke(DrawingBrush brush) {
            this.brush = brush;
        }

        void draw(Canvas canvas, Paint paint) {
            paint.setStrokeWidth(brush.getSize());
            paint.setColor(brush.getColor());
            paint.setXfermode(brush.isEraser() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            brush.draw(canvas, points, paint);
            paint.setXfermode(null);
        }
    }

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }
}
