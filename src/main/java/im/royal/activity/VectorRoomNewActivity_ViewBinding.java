/*
 * Binds a VectorRoomNewActivity to its views. The constructor finds the invite RecyclerView and
 * the tvLeft and tvRight views under a root view, and sends clicks on both of those views to the
 * activity's shared onViewClicked handler. unbind undoes all of this once.
 */
package im.royal.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class VectorRoomNewActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, so it also marks whether the bindings are still live.
   */
  private VectorRoomNewActivity target;

  private View tvLeftView;

  private View tvRightView;

  public VectorRoomNewActivity_ViewBinding(VectorRoomNewActivity target) {
    // With no root view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VectorRoomNewActivity_ViewBinding(final VectorRoomNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.room_invite_recycler, "field 'mListView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onViewClicked'");
    tvLeftView = view;
    // A DebouncingOnClickListener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VectorRoomNewActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}
