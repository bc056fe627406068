package flc.ast.bean;

/**
 * A sticker or a background picture.
 */
public class StickerBean extends SelectBean {
    private final int stickerIcon;

    public StickerBean(int stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }
}
