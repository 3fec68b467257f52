/*
 * Reads a text asset through the context's AssetManager and returns its whole contents as one
 * string.
 */
package im.royal.acroyalwallet.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a multi-line file
                // comes back joined with no line breaks.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // When the asset is missing or unreadable, the exception is only printed and whatever
            // was read so far is returned, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
