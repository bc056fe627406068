package com.stark.cartoonutil.lib;

import android.net.Uri;

/**
 * Stand-in for the cartoon library's controller base.
 */
public abstract class BaseController {
    public interface SaveCallback {
        /** The saved picture, or null when saving failed. */
        void onSaved(Uri uri);
    }
}
