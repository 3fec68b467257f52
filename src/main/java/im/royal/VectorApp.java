package im.royal;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import im.royal.acperfect.util.SPUtils;

public class VectorApp extends Application {

    /**
     * The app's private files folder, ending in "/"; set in onCreate.
     */
    public static String APPPATH;

    private static VectorApp instance;

    /**
     * Requests started and not yet finished.
     */
    public int requestCount;

    public static VectorApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        APPPATH = getFilesDir().getAbsolutePath() + "/";
        if (SPUtils.getString(this, "current_languge") == null) {
            SPUtils.putString(this, "current_languge", "zh");
        }
        // Java memory chunks and transcoder: they need none of Fresco's native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
    }

    /**
     * The stored language code, "zh" when none is stored.
     */
    public String currentLanguage() {
        String language = SPUtils.getString(this, "current_languge");
        return language == null ? "zh" : language;
    }
}
