package com.stark.cartoonutil.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the cartoon library's hand-style view: holds the source picture; the controller
 * shows it.
 */
public class CartoonImageView extends AppCompatImageView {
    public Bitmap src;

    public CartoonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImageSrc(Bitmap bitmap, boolean reset) {
        if (reset || src == null) {
            src = bitmap;
        }
    }
}
