/*
 * Sends text to whatever app handles plain-text ACTION_SEND, through a chooser; when no app can
 * take it, a toast shows the error instead of a crash.
 */
package im.royal.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class SystemUtilsKt {
    private SystemUtilsKt() {
    }

    /** Offers the text to any app that shares plain text, through a chooser with the given title. */
    public static void startPlainTextIntent(Context context, String chooserTitle, String text, String subject) {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_SUBJECT, subject);
        Intent chooser = Intent.createChooser(share, chooserTitle);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // When no activity can take the chooser, the exception's message is shown briefly
            // instead.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
