/*
 * A TextView that paints a four-sided border in a colour given at construction, then draws its
 * normal text over it.
 */
package im.royal.acroyalwallet.easybarrage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class BorderTextView extends TextView {

    /**
     * ARGB colour int handed straight to Paint.setColor for every border line.
     */
    private int border_color;

    public BorderTextView(Context context,int border_color) {
        this(context,null,border_color);
    }

    /**
     * The colour comes only from this argument and is never read from attrs.
     */
    public BorderTextView(Context context, AttributeSet attrs,int border_color) {
        super(context, attrs);
        this.border_color = border_color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is made on each draw with a 5-pixel stroke; each line runs along an edge of
        // the view's own width and height.
        Paint paint = new Paint();
        paint.setColor(border_color);
        paint.setStrokeWidth(5);
        canvas.drawLine(0, 0, this.getWidth(), 0, paint);//上边框
        canvas.drawLine(0, 0, 0, this.getHeight(), paint);//左边框
        canvas.drawLine(this.getWidth(), 0,
                this.getWidth(), this.getHeight(), paint);//右边框
        canvas.drawLine(0, this.getHeight(), this.getWidth(),
                this.getHeight(), paint);//下边框
        // Called last so the text is drawn on top of the border lines.
        super.onDraw(canvas);
    }
}
