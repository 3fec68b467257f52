package im.royal.acroyalwallet.easybarrage;

import android.content.Context;

public class BarrageTools {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
