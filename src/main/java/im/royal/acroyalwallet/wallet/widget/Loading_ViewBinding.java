/*
 * Binds and releases the message text view of a Loading dialog.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

public class Loading_ViewBinding implements Unbinder {
  private Loading target;

  public Loading_ViewBinding(Loading target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or when that view is not a TextView.
    target.idTvLoadingmsg = Utils.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'idTvLoadingmsg'", TextView.class);
  }

  @Override
  public void unbind() {
    Loading target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvLoadingmsg = null;
  }
}
