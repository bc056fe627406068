package com.stark.jigsaw.puzzle.template.straight;

import android.graphics.PointF;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

/**
 * Stand-in for the puzzle library's straight layouts: rows and columns. Theme 0 is a near-square
 * grid (the last row takes the rest), theme 1 one row of columns, theme 2 one column of rows.
 */
public class NumberStraightLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 3;

    public NumberStraightLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    protected void layout(List<PointF[]> areas) {
        int cols = theme == 1 ? count : theme == 2 ? 1 : (int) Math.ceil(Math.sqrt(count));
        int rows = (count + cols - 1) / cols;
        for (int r = 0; r < rows; r++) {
            int inRow = r == rows - 1 ? count - cols * (rows - 1) : cols;
            float top = (float) r / rows;
            float bottom = (float) (r + 1) / rows;
            for (int c = 0; c < inRow; c++) {
                float left = (float) c / inRow;
                float right = (float) (c + 1) / inRow;
                areas.add(quad(left, top, right, top, right, bottom, left, bottom));
            }
        }
    }
}
