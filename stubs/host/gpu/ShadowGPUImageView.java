package gpu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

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

    @Implementation
    protected void setImage(Uri uri) {
        File file = uri.getScheme() == null ? new File(uri.getPath()) : UriUtils.uri2File(uri);
        image = BitmapFactory.decodeFile(file.getPath());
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
