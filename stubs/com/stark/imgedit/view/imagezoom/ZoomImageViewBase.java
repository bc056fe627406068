package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the image editor's zoom view: shows the picture through a display matrix, fitted
 * to the view for FIT_TO_SCREEN.
 */
public class ZoomImageViewBase extends AppCompatImageView {
    public enum DisplayType {
        NONE, FIT_TO_SCREEN
    }

    private DisplayType displayType = DisplayType.NONE;

    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setImageMatrix(getImageViewMatrix());
    }

    /** Maps the picture's pixels to the view's. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix();
        Drawable d = getDrawable();
        if (d != null && displayType == DisplayType.FIT_TO_SCREEN && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }
}
