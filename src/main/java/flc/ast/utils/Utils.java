/*
 * Turns a shape-list position into a drawing-view brush: a switch picks one shape class's default
 * brush, then the given size and parsed colour are applied to it before it is returned.
 */
package flc.ast.utils;

import android.graphics.Color;

import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.EllipseBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PolygonBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.vilyever.drawingview.brush.drawing.RoundedRectangleBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

public class Utils {
    /**
     * The brush at PolygonDialog's position pos (same order as its list), in size and color
     * ("#RRGGBB").
     */
    public static ShapeBrush getShapeBrush(int pos, int size, String color) {
        ShapeBrush brush;
        // Only 1 to 7 have their own case; 0, 8 or a negative position falls to the default and
        // yields PolygonBrush.defaultBrush(). For example, pos 3 gives CircleBrush.
        switch (pos) {
            case 1:
                brush = RectangleBrush.defaultBrush();
                break;
            case 2:
                brush = IsoscelesTriangleBrush.defaultBrush();
                break;
            case 3:
                brush = CircleBrush.defaultBrush();
                break;
            case 4:
                brush = EllipseBrush.defaultBrush();
                break;
            case 5:
                brush = RoundedRectangleBrush.defaultBrush();
                break;
            case 6:
                brush = RightAngledTriangleBrush.defaultBrush();
                break;
            case 7:
                brush = LineBrush.defaultBrush();
                break;
            default:
                brush = PolygonBrush.defaultBrush();
                break;
        }
        brush.setSize(size);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; "#RRGGBB"
        // input becomes a colour with full alpha.
        brush.setColor(Color.parseColor(color));
        return brush;
    }

    /**
     * The cast holds for positions that reach the default branch, such as 0 or 8.
     */
    public static PolygonBrush getPolygonBrush(int pos, int size, String color) {
        return (PolygonBrush) getShapeBrush(pos, size, color);
    }
}
