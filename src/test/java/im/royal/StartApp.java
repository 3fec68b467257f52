/*
 * Launches GuideActivity under Robolectric with native graphics on a fixed 360×640dp xhdpi screen.
 * It draws the window's decor view into an ARGB bitmap and writes that to target/start.png. It
 * then prints the server's URL and the file's absolute path. The running server and the settings
 * that point at it come from AppTestBase.
 */
package im.royal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import im.royal.acroyalwallet.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the manifest's Application and launcher activity under
 * Robolectric, with the stand-in server started and the settings pointed at it, and writes a PNG
 * of the screen to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View screen = guide.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size. A width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Server at " + server.url() + "; screen written to " + png.getAbsolutePath());
    }
}
