package speed.detection.tool.util;

import java.io.File;
import java.io.IOException;

import speed.detection.tool.App;

public class FileUtils {

    /**
     * Creates the file and its folders; a relative path lands under App.getStoragePath(). Returns
     * null when the file cannot be made.
     */
    public static File createFile(String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(App.getContext().getStoragePath(), path);
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
