/*
 * Connects the three buttons of a ChooseRedTypeDialog to its onClick method through debounced
 * listeners. It keeps a reference to each view so that unbind can detach the listeners. No dialog
 * fields are assigned, because the dialog declares no fields for these ids.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ChooseRedTypeDialog_ViewBinding implements Unbinder {
  private ChooseRedTypeDialog target;

  private View sendRedBagView;
  private View acceptRedBagView;
  private View cancelActionView;

  public ChooseRedTypeDialog_ViewBinding(final ChooseRedTypeDialog target, View source) {
    this.target = target;

    View view;
    // The message names only the method because no field is bound; findRequiredView throws if
    // source lacks this id.
    view = Utils.findRequiredView(source, R.id.send_red_bag, "method 'onClick'");
    sendRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_red_bag, "method 'onClick'");
    acceptRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRedTypeDialog target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops the anonymous class that captures target, so the views no
    // longer hold on to the dialog.
    sendRedBagView.setOnClickListener(null);
    sendRedBagView = null;
    acceptRedBagView.setOnClickListener(null);
    acceptRedBagView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
