/*
 * A plain ScrollView with the two-argument constructor that layout inflation calls, so it can be
 * declared in XML.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view inside the game screens' refresh layouts.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
