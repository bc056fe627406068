package flc.ast.bean;

/**
 * A saved drawing in the gallery.
 */
public class GalleryBean extends SelectBean {
    private final String galleryPath;

    public GalleryBean(String galleryPath) {
        this.galleryPath = galleryPath;
    }

    public String getGalleryPath() {
        return galleryPath;
    }
}
