/*
 * Finds the five required text views of a RumcUpDialog inside a source view and stores them in the
 * dialog's fields. Every click on any of them goes to the single onViewClicked method, which tells
 * them apart by id. Each view is also kept in a private field here, so unbind can still strip its
 * listener after the dialog's fields are cleared. unbind may run only once: the target is nulled
 * first, so a second call throws.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class RumcUpDialog_ViewBinding implements Unbinder {
  private RumcUpDialog target;

  private View copyAddressView;

  private View addressValueView;

  private View copyMenonmicView;

  private View menonmicValueView;

  private View mbSureView;

  /**
   * Only this two-argument form exists, so the caller must supply the view tree that holds the
   * dialog layout. A missing id makes findRequiredView fail, and the quoted field and method text
   * is used in that error.
   */
  public RumcUpDialog_ViewBinding(final RumcUpDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.copy_address, "field 'copyAddress' and method 'onViewClicked'");
    target.copyAddress = Utils.castView(view, R.id.copy_address, "field 'copyAddress'", TextView.class);
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_value, "field 'addressValue' and method 'onViewClicked'");
    target.addressValue = Utils.castView(view, R.id.address_value, "field 'addressValue'", TextView.class);
    addressValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_menonmic, "field 'copyMenonmic' and method 'onViewClicked'");
    target.copyMenonmic = Utils.castView(view, R.id.copy_menonmic, "field 'copyMenonmic'", TextView.class);
    copyMenonmicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menonmic_value, "field 'menonmicValue' and method 'onViewClicked'");
    target.menonmicValue = Utils.castView(view, R.id.menonmic_value, "field 'menonmicValue'", TextView.class);
    menonmicValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbSure, "field 'mbSure' and method 'onViewClicked'");
    target.mbSure = Utils.castView(view, R.id.mbSure, "field 'mbSure'", TextView.class);
    mbSureView = view;
    // The debouncing listener collapses a rapid burst of taps into one. This keeps a double tap on
    // mbSure from running startimport and dismiss more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RumcUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any later call hits the guard above.
    this.target = null;

    target.copyAddress = null;
    target.addressValue = null;
    target.copyMenonmic = null;
    target.menonmicValue = null;
    target.mbSure = null;

    // The stored view references are still set at this point, so the click handlers can be
    // detached even though the dialog's own fields are already null.
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
    addressValueView.setOnClickListener(null);
    addressValueView = null;
    copyMenonmicView.setOnClickListener(null);
    copyMenonmicView = null;
    menonmicValueView.setOnClickListener(null);
    menonmicValueView = null;
    mbSureView.setOnClickListener(null);
    mbSureView = null;
  }
}
