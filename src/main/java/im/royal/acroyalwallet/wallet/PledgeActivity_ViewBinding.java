/*
 * Connects PledgeActivity's annotated fields to views found under a root view and routes clicks on
 * its two card layouts to onViewClicked. ButterKnife.bind(activity) finds this class by its name
 * and uses the one-argument constructor, whose root is the window's decor view. unbind reverses
 * the work: it nulls every field and removes both click listeners, and a second call throws.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class PledgeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private PledgeActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity field is cleared.
   */
  private View currentLayoutView;

  private View afterLayoutView;

  public PledgeActivity_ViewBinding(PledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or the view has the wrong type; the quoted
   * text names the field in that error.
   */
  public PledgeActivity_ViewBinding(final PledgeActivity target, View source) {
    this.target = target;

    View view;
    target.useLevel = Utils.findRequiredViewAsType(source, R.id.use_level, "field 'useLevel'", ImageView.class);
    target.recommentQuatity = Utils.findRequiredViewAsType(source, R.id.recomment_quatity, "field 'recommentQuatity'", TextView.class);
    target.pledgeQuatity = Utils.findRequiredViewAsType(source, R.id.pledge_quatity, "field 'pledgeQuatity'", TextView.class);
    target.currentLeve = Utils.findRequiredViewAsType(source, R.id.current_leve, "field 'currentLeve'", ImageView.class);
    target.currentName = Utils.findRequiredViewAsType(source, R.id.current_name, "field 'currentName'", TextView.class);
    target.currentPledgeQuatity = Utils.findRequiredViewAsType(source, R.id.current_pledge_quatity, "field 'currentPledgeQuatity'", TextView.class);
    target.quitPledge = Utils.findRequiredViewAsType(source, R.id.quit_pledge, "field 'quitPledge'", TextView.class);
    // The view is fetched as a plain View and then cast, so the same object goes to the field and
    // is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.current_layout, "field 'currentLayout' and method 'onViewClicked'");
    target.currentLayout = Utils.castView(view, R.id.current_layout, "field 'currentLayout'", LinearLayout.class);
    currentLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps before onViewClicked, which adds its own
    // two-second gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageTo = Utils.findRequiredViewAsType(source, R.id.image_to, "field 'imageTo'", ImageView.class);
    target.imageComplent = Utils.findRequiredViewAsType(source, R.id.image_complent, "field 'imageComplent'", ImageView.class);
    target.afterLevel = Utils.findRequiredViewAsType(source, R.id.after_level, "field 'afterLevel'", ImageView.class);
    target.afterName = Utils.findRequiredViewAsType(source, R.id.after_name, "field 'afterName'", TextView.class);
    target.afterPledgeQuatity = Utils.findRequiredViewAsType(source, R.id.after_pledge_quatity, "field 'afterPledgeQuatity'", TextView.class);
    target.starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'starLevel'", ImageView.class);
    target.botLy = Utils.findRequiredViewAsType(source, R.id.bot_ly, "field 'botLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.after_layout, "field 'afterLayout' and method 'onViewClicked'");
    target.afterLayout = Utils.castView(view, R.id.after_layout, "field 'afterLayout'", LinearLayout.class);
    afterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleCofign = Utils.findRequiredViewAsType(source, R.id.recycle_cofign, "field 'recycleCofign'", RecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PledgeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useLevel = null;
    target.recommentQuatity = null;
    target.pledgeQuatity = null;
    target.currentLeve = null;
    target.currentName = null;
    target.currentPledgeQuatity = null;
    target.quitPledge = null;
    target.currentLayout = null;
    target.imageTo = null;
    target.imageComplent = null;
    target.afterLevel = null;
    target.afterName = null;
    target.afterPledgeQuatity = null;
    target.starLevel = null;
    target.botLy = null;
    target.afterLayout = null;
    target.recycleCofign = null;
    target.nullLayout = null;

    // The kept references are used because the activity's layout fields were already nulled above.
    currentLayoutView.setOnClickListener(null);
    currentLayoutView = null;
    afterLayoutView.setOnClickListener(null);
    afterLayoutView = null;
  }
}
