/*
 * Bundles a drawing-view ShapeBrush with the icon and label a shape list shows. The three fields
 * are final and set once by the constructor; only the selected flag inherited from SelectBean can
 * change later.
 */
package flc.ast.bean;

import com.vilyever.drawingview.brush.drawing.ShapeBrush;

/**
 * A shape the paint screen offers: its brush, icon and name.
 */
public class PolygonBean extends SelectBean {
    private final ShapeBrush shapeBrush;
    private final int icon;
    private final String name;

    public PolygonBean(ShapeBrush shapeBrush, int icon, String name) {
        this.shapeBrush = shapeBrush;
        this.icon = icon;
        this.name = name;
    }

    public ShapeBrush getShapeBrush() {
        return shapeBrush;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
