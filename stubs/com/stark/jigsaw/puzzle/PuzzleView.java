package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library's view (not served): draws each piece centre-cropped into its
 * layout area, the area lines in the line colour, and the touched piece (the one being handled)
 * outlined in the selected-line colour with a handle bar.
 */
public class PuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean needDrawLine = true;
    private boolean needDrawOuterLine = true;
    private boolean touchEnable = true;
    public int handlingIndex = -1;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{linePaint, selectedPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(4 * density);
        }
        linePaint.setColor(Color.WHITE);
        selectedPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        handlingIndex = -1;
        invalidate();
    }

    public List<Bitmap> getPieces() {
        return pieces;
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps) {
            if (pieces.size() < puzzleLayout.getAreaCount()) {
                pieces.add(b);
            }
        }
        invalidate();
    }

    public void clearHandling() {
        handlingIndex = -1;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setHandleBarColor(int color) {
        handlePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            Path path = puzzleLayout.areaPath(i, w, h);
            if (i < pieces.size()) {
                canvas.save();
                canvas.clipPath(path);
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Bitmap b = pieces.get(i);
                float scale = Math.max(bounds.width() / b.getWidth(), bounds.height() / b.getHeight());
                Matrix m = new Matrix();
                m.postScale(scale, scale);
                m.postTranslate(bounds.centerX() - b.getWidth() * scale / 2, bounds.centerY() - b.getHeight() * scale / 2);
                canvas.drawBitmap(b, m, bitmapPaint);
                canvas.restore();
            }
            if (needDrawLine) {
                canvas.drawPath(path, linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(0, 0, w, h, linePaint);
        }
        if (handlingIndex >= 0) {
            Path path = puzzleLayout.areaPath(handlingIndex, w, h);
            canvas.drawPath(path, selectedPaint);
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            float bar = selectedPaint.getStrokeWidth() * 2;
            canvas.drawRect(bounds.centerX() - bar * 3, bounds.bottom - bar, bounds.centerX() + bar * 3, bounds.bottom, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handlingIndex = -1;
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                RectF bounds = new RectF();
                puzzleLayout.areaPath(i, getWidth(), getHeight()).computeBounds(bounds, true);
                if (bounds.contains(event.getX(), event.getY())) {
                    handlingIndex = i;
                }
            }
            invalidate();
        }
        return true;
    }
}
