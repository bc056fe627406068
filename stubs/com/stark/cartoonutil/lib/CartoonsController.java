package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.cartoonutil.lib.view.CartoonImageView;

import java.io.File;

/**
 * Stand-in for the cartoon library's hand-style controller. Its model is a renderer that cannot
 * run here: the view shows the picture as it is, and save writes what the view shows to a private
 * PNG.
 */
public class CartoonsController extends BaseController {
    private final Context context;
    private CartoonImageView view;

    public CartoonsController(Context context, CartoonImageView view) {
        this.context = context;
        this.view = view;
    }

    /** Shows the view's current source picture. */
    public void refresh() {
        view.setImageBitmap(view.src);
    }

    /** Saves the view's picture cropped to width/height = ratio around its centre. */
    public void save(float ratio, SaveCallback callback) {
        Bitmap shown = view == null || view.getWidth() == 0 ? null : ImageUtils.view2Bitmap(view);
        if (shown == null) {
            callback.onSaved(null);
            return;
        }
        int w = Math.min(shown.getWidth(), Math.round(shown.getHeight() * ratio));
        int h = Math.min(shown.getHeight(), Math.round(w / ratio));
        Bitmap cropped = Bitmap.createBitmap(shown, (shown.getWidth() - w) / 2, (shown.getHeight() - h) / 2, w, h);
        File file = new File(context.getCacheDir(), "cartoon_" + System.currentTimeMillis() + ".png");
        callback.onSaved(ImageUtils.save(cropped, file, Bitmap.CompressFormat.PNG) ? Uri.fromFile(file) : null);
    }

    public void release() {
        view = null;
    }
}
