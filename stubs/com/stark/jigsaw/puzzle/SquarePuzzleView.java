package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the puzzle library's square preview: a PuzzleView as tall as it is wide.
 */
public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
