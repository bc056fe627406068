package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Stand-in for the maker's SDK file helper: a new file path under the app's files root
 * (PathUtils.getFilesPathExternalFirst(), the root the gallery lists).
 */
public class FileUtil {
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ext).getPath();
    }
}
