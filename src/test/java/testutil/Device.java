/*
 * Prepares the Robolectric device for the app and offers helpers that read the album and write
 * test pictures. setUp grants storage, camera and audio permissions, registers the media store
 * provider under the media authority, reports GL ES 2.0 through the activity manager and empties
 * FileProvider's static root cache. album reads the file paths the provider holds, and putPicture
 * writes JPEGs into the public Pictures folder.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sets the Robolectric device up as the app needs it: permissions, media store, GL ES 2, pictures. */
public final class Device {
    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor version in the
        // lower 16, so 0x20000 is 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // FileProvider keeps its roots in a static cache; each test has new data folders.
        try {
            // The field is private, so it is reached by reflection; if it cannot be found or read,
            // setUp fails with IllegalStateException instead of going on with the old roots.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The files the album (the media store) holds, oldest first. */
    public static java.util.List<File> album() {
        java.util.List<File> files = new java.util.ArrayList<>();
        for (android.net.Uri uri : new android.net.Uri[]{android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}) {
            // Only the _data column, the file path, is read; no selection or sort order is passed.
            try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                while (c.moveToNext()) {
                    files.add(new File(c.getString(0)));
                }
            }
        }
        return files;
    }

    /** A w x h JPEG in the device's Pictures folder: left half color, right half white; exif 0 for none. */
    public static File putPicture(String name, int w, int h, int color, int exifOrientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        // The colored half ends at w / 2f, so an odd width puts the split in the middle of a
        // pixel.
        canvas.drawRect(0, 0, w / 2f, h, paint);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // The Pictures folder may not exist yet on a new device, and FileOutputStream cannot
        // create it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag goes into the finished JPEG, because Bitmap.compress writes no EXIF;
        // 0 leaves the file with no orientation tag.
        if (exifOrientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
            exif.saveAttributes();
        }
        return file;
    }
}
