/*
 * Fills an ImageView with a user's avatar. An http(s) URL is loaded through Glide, with a drawn
 * letter avatar as the placeholder. Any other URL, or none at all, shows the letter avatar alone.
 * The letter avatar is a 96-pixel circle in one of four colours, chosen from the user id's hash,
 * with the first letter of the name in white.
 */
package im.royal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.rest.model.User;

import java.util.Locale;

public final class VectorUtils {
    /**
     * Circle colours for the letter avatar; the same user id always gets the same one of the four.
     */
    private static final int[] COLORS = {0xff76cfa6, 0xff50e2c2, 0xfff4c371, 0xff7e8fd8};

    private VectorUtils() {
    }

    public static void loadUserAvatar(Context context, MXSession session, ImageView imageView, User user) {
        if (user == null) {
            // A null user gives no URL, id or name, so the letter avatar shows "?" on COLORS[0],
            // because "".hashCode() is 0.
            loadUserAvatar(context, session, imageView, null, null, null);
        } else {
            loadUserAvatar(context, session, imageView, user.avatar_url, user.user_id, user.displayname);
        }
    }

    /** The picture at an http(s) avatar URL; without one, the name's first letter on a colour of the user id. */
    public static void loadUserAvatar(Context context, MXSession session, ImageView imageView, String avatarUrl,
                                      String userId, String displayName) {
        // A null view is ignored, so callers may pass a view that was not found.
        if (imageView == null) {
            return;
        }
        Drawable letter = letterAvatar(context, userId, displayName);
        // Only URLs starting with "http" are fetched; any other scheme shows the letter avatar
        // directly.
        if (avatarUrl != null && avatarUrl.startsWith("http")) {
            Glide.with(context).load(avatarUrl).placeholder(letter).into(imageView);
        } else {
            imageView.setImageDrawable(letter);
        }
    }

    private static Drawable letterAvatar(Context context, String userId, String displayName) {
        // The display name is preferred, then the user id, then an empty string.
        String name = !TextUtils.isEmpty(displayName) ? displayName : userId == null ? "" : userId;
        // A leading "@" is dropped; for example "@alice:host" gives "alice:host" and the letter
        // "A".
        name = name.startsWith("@") ? name.substring(1) : name;
        // offsetByCodePoints takes one whole code point, so a character outside the basic plane is
        // not cut in half.
        String letter = name.isEmpty() ? "?" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour follows the user id even when a display name is shown, so a rename keeps the
        // colour. The remainder can be negative, so abs keeps the index within 0 to 3.
        paint.setColor(COLORS[Math.abs(String.valueOf(userId == null ? name : userId).hashCode() % COLORS.length)]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and larger in size than descent, so subtracting half their sum moves
        // the baseline down until the glyph is centred vertically.
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
