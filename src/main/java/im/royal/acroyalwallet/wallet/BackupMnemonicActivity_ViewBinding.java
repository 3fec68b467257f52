/*
 * Binds BackupMnemonicActivity's next_step and recycler_view fields and routes clicks on next_step
 * and mnemnic_back to its onClick method. unbind undoes all of it. It implements Unbinder
 * directly, so there is no superclass binding to set up or release.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class BackupMnemonicActivity_ViewBinding implements Unbinder {
  private BackupMnemonicActivity target;

  private View nextStepView;

  private View mnemnicBackView;

  public BackupMnemonicActivity_ViewBinding(BackupMnemonicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackupMnemonicActivity_ViewBinding(final BackupMnemonicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // mnemnic_back is bound for its click only, because the activity has no field for it. The view
    // is kept here just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.mnemnic_back, "method 'onClick'");
    mnemnicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackupMnemonicActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStep = null;
    target.recyclerView = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
    mnemnicBackView.setOnClickListener(null);
    mnemnicBackView = null;
  }
}
