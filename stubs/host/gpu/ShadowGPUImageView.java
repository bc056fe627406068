package gpu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for the GPU behind GPUImageView (Robolectric has none), named in robolectric.properties
 * for the tests and the start runner: it keeps the image and the filter, rendering does nothing,
 * and capture() gives the view's picture unfiltered.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {
    private Bitmap image;
    private GPUImageFilter filter;

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** Like the library, reads file: and content: Uris only; a bare path shows nothing. */
    @Implementation
    protected void setImage(Uri uri) {
        image = null;
        if ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme())) {
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                image = null;
            }
        }
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected GPUImageFilter getFilter() {
        return filter;
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected Bitmap capture() {
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
