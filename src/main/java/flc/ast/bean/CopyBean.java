package flc.ast.bean;

/**
 * A drawing to copy: its picture and its difficulty level (the number of stars lit).
 */
public class CopyBean {
    private final int copyIcon;
    private final int level;

    public CopyBean(int copyIcon, int level) {
        this.copyIcon = copyIcon;
        this.level = level;
    }

    public int getCopyIcon() {
        return copyIcon;
    }

    public int getLevel() {
        return level;
    }
}
