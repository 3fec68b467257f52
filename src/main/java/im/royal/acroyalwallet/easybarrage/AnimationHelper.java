/*
 * Builds the horizontal slide animation for a barrage item, with a duration proportional to the
 * distance travelled and an interpolator that is fast at both ends and slow in the middle.
 */
package im.royal.acroyalwallet.easybarrage;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    /**
     * 移动动画
     */
    public static Animation createTranslateAnim(Context context, int startX, int endX) {
        float distance = Math.abs(endX - startX);//路程长度
        TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, 0,0);
        // Duration scales linearly with distance, with one full screen width taking 4000 ms. For
        // example, on a 1080-pixel-wide screen, moving from 1080 to 540 gives rate 0.5 and a
        // duration of 2000 ms.
        float rate = 1f*distance/BarrageTools.getScreenWidth(context);//动画执行速度（值越小越快）
        float fullWidthDuration =4000;
        long duration = (long) (rate*fullWidthDuration);//移动时间
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateAccelerateInterpolator());
        // Keeps the view at endX after the animation ends instead of snapping back to startX.
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }
}
