/*
 * Connects CopyMnemonicActivity's annotated fields and click handler to views in its layout, and
 * later releases them. The one-argument constructor uses the window's decor view as the root. Each
 * view is looked up by id as a required view. Clicks on the copy button go through a debouncing
 * listener to onClick.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class CopyMnemonicActivity_ViewBinding implements Unbinder {
  private CopyMnemonicActivity target;

  private View copyDataView;

  public CopyMnemonicActivity_ViewBinding(CopyMnemonicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyMnemonicActivity_ViewBinding(final CopyMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.mnenonicInput = Utils.findRequiredViewAsType(source, R.id.mnenonic_input, "field 'mnenonicInput'", EditText.class);
    // The button is kept in copyDataView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.copy_data, "field 'copyData' and method 'onClick'");
    target.copyData = Utils.castView(view, R.id.copy_data, "field 'copyData'", Button.class);
    copyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CopyMnemonicActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnenonicInput = null;
    target.copyData = null;

    copyDataView.setOnClickListener(null);
    copyDataView = null;
  }
}
