package flc.ast.bean;

/**
 * An item a list can mark as selected.
 */
public class SelectBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
