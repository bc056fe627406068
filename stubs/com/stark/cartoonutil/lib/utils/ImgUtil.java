package com.stark.cartoonutil.lib.utils;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Stand-in for the cartoon library's image helper.
 */
public class ImgUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** A stream of a file path or a content/file uri; null when it cannot be opened. */
        public InputStream openInputStream(String path, boolean isPathOrUri) {
            try {
                if (path.startsWith("content:") || path.startsWith("file:")) {
                    return Utils.getApp().getContentResolver().openInputStream(Uri.parse(path));
                }
                return new FileInputStream(path);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }
}
