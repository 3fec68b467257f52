package im.royal.acroyalwallet.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies is into the file at path and closes it. A failure is thrown unchecked.
     */
    public static void writeFile(String path, InputStream is) {
        try (InputStream in = is; OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void makeFolder(String path) {
        new File(path).mkdirs();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
