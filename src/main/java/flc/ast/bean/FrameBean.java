/*
 * Holds one palette colour string, fixed at construction, plus the selected flag inherited from
 * SelectBean.
 */
package flc.ast.bean;

/**
 * A palette colour, as "#RRGGBB".
 */
public class FrameBean extends SelectBean {
    private final String frameColor;

    public FrameBean(String frameColor) {
        this.frameColor = frameColor;
    }

    public String getFrameColor() {
        return frameColor;
    }
}
