/*
 * Connects a NormalTitleBar to its title, left and right text views by id, and sends clicks on the
 * left view to its onClick method. unbind undoes all of this and may be called only once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class NormalTitleBar_ViewBinding implements Unbinder {
  private NormalTitleBar target;

  private View tvLeftView;

  /**
   * Passes the bar itself as the view tree to search, so all three ids must be found among the
   * bar's own children.
   */
  public NormalTitleBar_ViewBinding(NormalTitleBar target) {
    this(target, target);
  }

  public NormalTitleBar_ViewBinding(final NormalTitleBar target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // This reference is kept apart from target.tvLeft so that unbind can still remove the listener
    // after the target's fields are nulled.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
