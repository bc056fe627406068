package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the maker's SDK share helper: an ACTION_SEND chooser carrying the file through the
 * app's FileProvider.
 */
public class IntentUtil {
    public static void shareImage(Context context, String title, String path) {
        shareImage(context, title, new File(path));
    }

    public static void shareImage(Context context, String title, File file) {
        share(context, title, file, "image/*");
    }

    public static void shareVideo(Context context, String path) {
        share(context, "", new File(path), "video/*");
    }

    private static void share(Context context, String title, File file, String type) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
