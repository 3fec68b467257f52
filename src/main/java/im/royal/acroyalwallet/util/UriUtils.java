package im.royal.acroyalwallet.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {

    /**
     * A file path for uri. A content Uri gives its MediaStore file path, or else a copy of its
     * data in the cache folder; null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            cursor.close();
        }
        if (path != null) {
            return path;
        }
        File file = new File(context.getCacheDir(), "picked_image");
        try {
            FileUtils.writeFile(file.getPath(), context.getContentResolver().openInputStream(uri));
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
