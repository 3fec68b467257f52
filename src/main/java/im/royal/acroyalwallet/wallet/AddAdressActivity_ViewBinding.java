/*
 * Butter Knife binding for AddAdressActivity: it looks up the four views by id in the given root,
 * stores them in the activity's fields, and routes clicks on the scan icon and the save button to
 * onViewClicked. The clicked View is passed on, so onViewClicked tells the two apart by id. unbind
 * nulls the fields and detaches both listeners; a second call throws IllegalStateException.
 */
package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class AddAdressActivity_ViewBinding implements Unbinder {
  private AddAdressActivity target;

  private View viewScanIt;

  private View viewSave;

  public AddAdressActivity_ViewBinding(AddAdressActivity target) {
    // With no explicit root, views are searched in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddAdressActivity_ViewBinding(final AddAdressActivity target, View source) {
    this.target = target;

    View view;
    target.adressDetail = Utils.findRequiredViewAsType(source, R.id.adress_detail, "field 'adressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_it, "field 'scanIt' and method 'onViewClicked'");
    target.scanIt = Utils.castView(view, R.id.scan_it, "field 'scanIt'", ImageView.class);
    viewScanIt = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks; this is separate from the
    // activity's three-second scan throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adressDetail = null;
    target.scanIt = null;
    target.remark = null;
    target.save = null;

    viewScanIt.setOnClickListener(null);
    viewScanIt = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
