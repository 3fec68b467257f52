/*
 * Stand-in for the separate page module that the app opens with the action
 * "im.noah.acroyalwallet.flutterpageactivity"; that module is not rebuilt here. This screen shows the
 * extras it was given and returns RESULT_OK, with "roomid" when its input named one (as an extra or
 * as the weburl's "roomid" query parameter).
 */
package stubs.flutterpage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeSet;

public class FlutterPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView shown = new TextView(this);
        shown.setText(text);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(shown);
        root.addView(back);
        setContentView(root);

        Intent result = new Intent();
        String roomId = roomId(extras);
        if (roomId != null) {
            result.putExtra("roomid", roomId);
        }
        setResult(RESULT_OK, result);
    }

    private static String roomId(Bundle extras) {
        if (extras == null) {
            return null;
        }
        if (extras.getString("roomid") != null) {
            return extras.getString("roomid");
        }
        String url = extras.getString("weburl");
        try {
            return url == null ? null : Uri.parse(url).getQueryParameter("roomid");
        } catch (UnsupportedOperationException opaque) {
            return null;
        }
    }
}
