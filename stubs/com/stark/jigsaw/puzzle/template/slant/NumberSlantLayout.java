package com.stark.jigsaw.puzzle.template.slant;

import android.graphics.PointF;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

/**
 * Stand-in for the puzzle library's slant layouts: count strips parted by slanted lines. Theme 0
 * tilts the vertical lines one way, theme 1 the other, theme 2 slants horizontal lines.
 */
public class NumberSlantLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 3;

    public NumberSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    protected void layout(List<PointF[]> areas) {
        float tilt = (theme == 1 ? -0.3f : 0.3f) / count;
        for (int i = 0; i < count; i++) {
            float a = lineAt(i, tilt, 1);
            float b = lineAt(i + 1, tilt, 1);
            float a2 = lineAt(i, tilt, -1);
            float b2 = lineAt(i + 1, tilt, -1);
            if (theme == 2) {
                areas.add(quad(0, a, 1, a2, 1, b2, 0, b));
            } else {
                areas.add(quad(a, 0, b, 0, b2, 1, a2, 1));
            }
        }
    }

    /** Where dividing line i meets one edge (side 1) or the opposite edge (side -1); outer edges stay put. */
    private float lineAt(int i, float tilt, int side) {
        return i == 0 || i == count ? (float) i / count : (float) i / count + side * tilt;
    }
}
