/*
 * Connects a ChooseSideDialog to its view tree. For each of cancel, level_double, level_win and
 * level_lose, it looks up the required view, casts it to LinearLayout and stores it in the
 * dialog's field. It also keeps its own reference to the view and attaches a debounced listener
 * that forwards to onViewClicked. unbind clears those fields, detaches the listeners and may run
 * only once.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ChooseSideDialog_ViewBinding implements Unbinder {
  private ChooseSideDialog target;

  private View cancelView;
  private View levelDoubleView;
  private View levelWinView;
  private View levelLoseView;

  /**
   * Binding is sequential, so a missing id or a view that is not a LinearLayout throws before the
   * later views are bound. Apart from that, the order of the four blocks has no effect on
   * behaviour.
   */
  public ChooseSideDialog_ViewBinding(final ChooseSideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", LinearLayout.class);
    cancelView = view;
    // Butterknife's debouncing listener ignores clicks that follow too closely after an earlier
    // one, so a double tap normally reports one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_double, "field 'levelDouble' and method 'onViewClicked'");
    target.levelDouble = Utils.castView(view, R.id.level_double, "field 'levelDouble'", LinearLayout.class);
    levelDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_win, "field 'levelWin' and method 'onViewClicked'");
    target.levelWin = Utils.castView(view, R.id.level_win, "field 'levelWin'", LinearLayout.class);
    levelWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_lose, "field 'levelLose' and method 'onViewClicked'");
    target.levelLose = Utils.castView(view, R.id.level_lose, "field 'levelLose'", LinearLayout.class);
    levelLoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSideDialog target = this.target;
    // A null target marks a finished unbind; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.levelDouble = null;
    target.levelWin = null;
    target.levelLose = null;

    // Uses the stored view references, because the dialog's fields were already set to null above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    levelDoubleView.setOnClickListener(null);
    levelDoubleView = null;
    levelWinView.setOnClickListener(null);
    levelWinView = null;
    levelLoseView.setOnClickListener(null);
    levelLoseView = null;
  }
}
