package com.stark.jigsaw.puzzle;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library's layout (not served): divides a unit square into areas, each a
 * quadrilateral (top-left, top-right, bottom-right, bottom-left) in 0..1 coordinates.
 */
public abstract class PuzzleLayout {
    protected final int count;
    protected final int theme;
    private List<PointF[]> areas;

    protected PuzzleLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return getAreas().size();
    }

    public List<PointF[]> getAreas() {
        if (areas == null) {
            areas = new ArrayList<>();
            layout(areas);
        }
        return areas;
    }

    /** Adds the count areas of this layout to areas. */
    protected abstract void layout(List<PointF[]> areas);

    /** The area's outline scaled to a width x height view. */
    public Path areaPath(int index, float width, float height) {
        PointF[] quad = getAreas().get(index);
        Path path = new Path();
        path.moveTo(quad[0].x * width, quad[0].y * height);
        for (int i = 1; i < quad.length; i++) {
            path.lineTo(quad[i].x * width, quad[i].y * height);
        }
        path.close();
        return path;
    }

    protected static PointF[] quad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        return new PointF[]{new PointF(x0, y0), new PointF(x1, y1), new PointF(x2, y2), new PointF(x3, y3)};
    }
}
