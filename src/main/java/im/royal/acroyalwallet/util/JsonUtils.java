/*
 * Interprets server JSON response strings. It also holds an optional static Context that falls
 * back to the application instance.
 */
package im.royal.acroyalwallet.util;

import android.content.Context;

import im.royal.VectorApp;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    private static Context mContext;

    public static boolean checkResult(String result) {
        boolean flag = false;
        try {

            JSONObject jsonObject = new JSONObject(result);

            // A response with a "code" field succeeds only if it equals "Success". Without one,
            // having access_token, openid or available counts as success. Anything else, including
            // an "error" key or unparseable text, yields false.
            if (jsonObject.has("code")) {
                if (jsonObject.optString("code").equals("Success")) {
                    flag = true;
                }
            } else if (jsonObject.has("access_token") || jsonObject.has("openid") || jsonObject.has("available")) {
                flag = true;
            } else if (jsonObject.has("error")) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;

    }


    public static String getMessage(String result) {
        // This default is returned only when parsing fails. A parsed object without "message"
        // gives an empty string from optString.
        String msg = "请求服务器出错，请稍候再试！";
        try {

            JSONObject jsonObject = new JSONObject(result);
            msg = jsonObject.optString("message");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;

    }

    public static String getCode(String result) {
        // The fallback text is returned only on a parse failure. A parsed object without "code"
        // gives an empty string.
        String code = "请求服务器出错，请稍候再试！";
        try {

            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.optString("code");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;

    }

    public static Context getContext() {
        // A Context set through setContext takes priority. Because the field is static, it stays
        // referenced until it is replaced.
        if (mContext != null) {
            return mContext;
        }
        return VectorApp.getInstance();
    }


    public static void setContext(Context context) {
        mContext = context;
    }

}
