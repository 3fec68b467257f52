package im.royal.acroyalwallet.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs onGranted at once when the permissions are held; otherwise asks for them, and the user
 * repeats the action after granting.
 */
public class PermissionsUtils {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_STORAGE = 2;

    public static void requestCamera(Activity activity, Runnable onGranted) {
        request(activity, onGranted, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static void requestReadWriteStorage(Activity activity, Runnable onGranted) {
        request(activity, onGranted, REQUEST_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, Runnable onGranted, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        onGranted.run();
    }
}
