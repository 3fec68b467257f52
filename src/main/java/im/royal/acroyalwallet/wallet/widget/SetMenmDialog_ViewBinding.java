/*
 * Binds SetMenmDialog's go_set and no_show views and sends their clicks to onClick through
 * debouncing listeners. unbind clears the fields, detaches the listeners and throws if it is
 * called a second time.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class SetMenmDialog_ViewBinding implements Unbinder {
  private SetMenmDialog target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are set to null.
   */
  private View noShowView;
  private View goSetView;

  public SetMenmDialog_ViewBinding(SetMenmDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in ButterKnife's error if no_show is
    // absent or is not a TextView.
    view = Utils.findRequiredView(source, R.id.no_show, "field 'noShow' and method 'onClick'");
    target.noShow = Utils.castView(view, R.id.no_show, "field 'noShow'", TextView.class);
    noShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_set, "field 'goSet' and method 'onClick'");
    target.goSet = Utils.castView(view, R.id.go_set, "field 'goSet'", TextView.class);
    goSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetMenmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noShow = null;
    target.goSet = null;

    noShowView.setOnClickListener(null);
    noShowView = null;
    goSetView.setOnClickListener(null);
    goSetView = null;
  }
}
