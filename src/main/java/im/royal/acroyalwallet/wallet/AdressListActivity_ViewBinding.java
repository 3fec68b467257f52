/*
 * Butter Knife binding for AdressListActivity: it finds the add-address text, the recycler and the
 * empty-state layout by id in the given root, assigns them to the activity's fields, and routes
 * clicks on the add-address text to the no-argument onViewClicked. unbind nulls those fields and
 * detaches the listener; calling it twice throws IllegalStateException.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class AdressListActivity_ViewBinding implements Unbinder {
  private AdressListActivity target;

  private View viewAddShippingAddress;

  public AdressListActivity_ViewBinding(AdressListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdressListActivity_ViewBinding(final AdressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Add_shipping_address, "field 'AddShippingAddress' and method 'onViewClicked'");
    target.AddShippingAddress = Utils.castView(view, R.id.Add_shipping_address, "field 'AddShippingAddress'", TextView.class);
    viewAddShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two views are only bound and get no listeners, so unbind detaches just the add-address
    // listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AddShippingAddress = null;
    target.recyclerView = null;
    target.nullLayout = null;

    viewAddShippingAddress.setOnClickListener(null);
    viewAddShippingAddress = null;
  }
}
