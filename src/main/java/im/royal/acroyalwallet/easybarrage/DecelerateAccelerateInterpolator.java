/*
 * Maps animation progress through a shifted tangent curve, so motion is quick at the start and end
 * and slow in the middle.
 */
package im.royal.acroyalwallet.easybarrage;

import android.view.animation.Interpolator;

public class DecelerateAccelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // At input 0 this gives tan(-π/4)/2+0.5=0, at 0.5 it gives 0.5, and at 1 it gives 1.
        return (float) Math.tan((input * 2f - 1f) / 4 * Math.PI) / 2 + 0.5f;
    }
}
