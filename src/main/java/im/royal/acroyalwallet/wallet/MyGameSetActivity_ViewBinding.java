package im.royal.acroyalwallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;
import im.royal.activity.VectorAppCompatActivity_ViewBinding;

/**
 * Binds MyGameSetActivity's views by id; the close icon and the two set buttons call
 * onViewClicked.
 */
public class MyGameSetActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  private MyGameSetActivity target;

  private View closeActivityView;
  private View userSetLevelView;
  private View userSetSideView;

  public MyGameSetActivity_ViewBinding(MyGameSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGameSetActivity_ViewBinding(final MyGameSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLevel = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'imageLevel'", ImageView.class);
    target.useName = Utils.findRequiredViewAsType(source, R.id.use_name, "field 'useName'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.userLevelValue = Utils.findRequiredViewAsType(source, R.id.user_level_value, "field 'userLevelValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_set_level, "field 'userSetLevel' and method 'onViewClicked'");
    target.userSetLevel = Utils.castView(view, R.id.user_set_level, "field 'userSetLevel'", TextView.class);
    userSetLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSide = Utils.findRequiredViewAsType(source, R.id.user_side, "field 'userSide'", TextView.class);
    target.userSideValue = Utils.findRequiredViewAsType(source, R.id.user_side_value, "field 'userSideValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_set_side, "field 'userSetSide' and method 'onViewClicked'");
    target.userSetSide = Utils.castView(view, R.id.user_set_side, "field 'userSetSide'", TextView.class);
    userSetSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGameSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeActivity = null;
    target.imageLevel = null;
    target.useName = null;
    target.userLevel = null;
    target.userLevelValue = null;
    target.userSetLevel = null;
    target.userSide = null;
    target.userSideValue = null;
    target.userSetSide = null;

    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
    userSetLevelView.setOnClickListener(null);
    userSetLevelView = null;
    userSetSideView.setOnClickListener(null);
    userSetSideView = null;

    super.unbind();
  }
}
