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
        ShapeBrush[] brushes = {PolygonBrush.defaultBrush(), RectangleBrush.defaultBrush(), IsoscelesTriangleBrush.defaultBrush(),
                CircleBrush.defaultBrush(), EllipseBrush.defaultBrush(), RoundedRectangleBrush.defaultBrush(),
                RightAngledTriangleBrush.defaultBrush(), LineBrush.defaultBrush()};
        ShapeBrush brush = brushes[pos];
        brush.setSize(size);
        brush.setColor(Color.parseColor(color));
        return brush;
    }

    public static PolygonBrush getPolygonBrush(int pos, int size, String color) {
        return (PolygonBrush) getShapeBrush(pos, size, color);
    }
}
