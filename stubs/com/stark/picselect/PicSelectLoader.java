package com.stark.picselect;

import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture picker's loader: the image files (jpg, jpeg, png, webp, bmp) under the
 * device's public Pictures and DCIM folders, newest first.
 */
public class PicSelectLoader {
    public static List<SelectMediaEntity> loadImages() {
        List<File> files = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            collect(Environment.getExternalStoragePublicDirectory(dir), files);
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<SelectMediaEntity> images = new ArrayList<>();
        for (File f : files) {
            images.add(new SelectMediaEntity(f.getPath()));
        }
        return images;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp)")) {
                out.add(f);
            }
        }
    }
}
