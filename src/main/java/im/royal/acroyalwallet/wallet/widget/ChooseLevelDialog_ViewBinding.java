/*
 * Connects a ChooseLevelDialog to its inflated view tree. The constructor looks up each required
 * id under source, casts the ten clickable rows to LinearLayout and stores them in the dialog's
 * fields. It gives each row a debounced listener that forwards to onViewClicked, and then stores
 * the seven divider views. It also keeps its own reference to every clickable view so that unbind
 * can detach the listeners later. unbind runs only once: it clears the dialog's fields and this
 * object's references, and a second call throws IllegalStateException.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ChooseLevelDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and also serves as the already-unbound flag once it is set to null.
   */
  private ChooseLevelDialog target;

  /**
   * These clickable views are kept separately from the dialog's fields, so their listeners can
   * still be removed after unbind has set those fields to null.
   */
  private View levelEightView;
  private View levelSevenView;
  private View levelSixView;
  private View levelFiveView;
  private View levelFourView;
  private View levelThreeView;
  private View levelTwoView;
  private View levelOneView;
  private View levelClearView;
  private View cancelView;

  /**
   * source must be the root that contains every id used below. findRequiredView throws when an id
   * is absent, naming the field and method in its message, and castView throws when the view is
   * not a LinearLayout. Binding is sequential, so a failure stops before the later views are
   * bound.
   */
  public ChooseLevelDialog_ViewBinding(final ChooseLevelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.level_eight, "field 'levelEight' and method 'onViewClicked'");
    target.levelEight = Utils.castView(view, R.id.level_eight, "field 'levelEight'", LinearLayout.class);
    levelEightView = view;
    // Butterknife's DebouncingOnClickListener ignores clicks that follow too closely after an
    // earlier one, so a quick double tap normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_seven, "field 'levelSeven' and method 'onViewClicked'");
    target.levelSeven = Utils.castView(view, R.id.level_seven, "field 'levelSeven'", LinearLayout.class);
    levelSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_six, "field 'levelSix' and method 'onViewClicked'");
    target.levelSix = Utils.castView(view, R.id.level_six, "field 'levelSix'", LinearLayout.class);
    levelSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_five, "field 'levelFive' and method 'onViewClicked'");
    target.levelFive = Utils.castView(view, R.id.level_five, "field 'levelFive'", LinearLayout.class);
    levelFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_four, "field 'levelFour' and method 'onViewClicked'");
    target.levelFour = Utils.castView(view, R.id.level_four, "field 'levelFour'", LinearLayout.class);
    levelFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_three, "field 'levelThree' and method 'onViewClicked'");
    target.levelThree = Utils.castView(view, R.id.level_three, "field 'levelThree'", LinearLayout.class);
    levelThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_two, "field 'levelTwo' and method 'onViewClicked'");
    target.levelTwo = Utils.castView(view, R.id.level_two, "field 'levelTwo'", LinearLayout.class);
    levelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_one, "field 'levelOne' and method 'onViewClicked'");
    target.levelOne = Utils.castView(view, R.id.level_one, "field 'levelOne'", LinearLayout.class);
    levelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_clear, "field 'levelClear' and method 'onViewClicked'");
    target.levelClear = Utils.castView(view, R.id.level_clear, "field 'levelClear'", LinearLayout.class);
    levelClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dividers are stored as plain View objects with no cast and no listener. Because there is
    // nothing to detach from them, no separate reference is kept for unbind.
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the method can still null the
    // dialog's fields below.
    ChooseLevelDialog target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, onViewClicked's rows and SetLevelDialog with any listed code would
    // hit null fields and throw NullPointerException.
    target.levelEight = null;
    target.levelSeven = null;
    target.levelSix = null;
    target.levelFive = null;
    target.levelFour = null;
    target.levelThree = null;
    target.levelTwo = null;
    target.levelOne = null;
    target.levelClear = null;
    target.cancel = null;
    target.line8 = null;
    target.line7 = null;
    target.line6 = null;
    target.line5 = null;
    target.line4 = null;
    target.line3 = null;
    target.line2 = null;

    // Listeners are removed through this object's own references because the dialog's fields were
    // just cleared; this also drops the anonymous listeners that capture target.
    levelEightView.setOnClickListener(null);
    levelEightView = null;
    levelSevenView.setOnClickListener(null);
    levelSevenView = null;
    levelSixView.setOnClickListener(null);
    levelSixView = null;
    levelFiveView.setOnClickListener(null);
    levelFiveView = null;
    levelFourView.setOnClickListener(null);
    levelFourView = null;
    levelThreeView.setOnClickListener(null);
    levelThreeView = null;
    levelTwoView.setOnClickListener(null);
    levelTwoView = null;
    levelOneView.setOnClickListener(null);
    levelOneView = null;
    levelClearView.setOnClickListener(null);
    levelClearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
