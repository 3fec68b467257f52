/*
 * Connects RecruitPosterActivity's annotated views and click handler to its layout. Each bound id
 * is looked up as a required view, cast into the matching activity field, and given a debounced
 * click listener that forwards to onViewClicked. The views are also kept in this object's own
 * fields, so unbind can detach the listeners and clear both sets of references. unbind works once
 * per binding.
 */
package im.royal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class RecruitPosterActivity_ViewBinding extends VectorAppCompatActivity_ViewBinding {
  /**
   * Activity being bound. It is set to null on unbind, which is how a second unbind is detected.
   */
  private RecruitPosterActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so their listeners can be
   * removed during unbind.
   */
  private View closeActivityView;

  private View promotionQrView;

  private View shareFriendView;

  private View shareCopyView;

  private View copyLinkView;

  private View codeShareView;

  private View inviteRecordView;

  public RecruitPosterActivity_ViewBinding(RecruitPosterActivity target) {
    // Binds against the activity's whole window, so every id must be present somewhere in its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitPosterActivity_ViewBinding(final RecruitPosterActivity target, View source) {
    // The parent binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // The description text is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = Utils.castView(view, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    closeActivityView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_qr, "field 'promotionQr' and method 'onViewClicked'");
    target.promotionQr = Utils.castView(view, R.id.promotion_qr, "field 'promotionQr'", ImageView.class);
    promotionQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'onViewClicked'");
    target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", LinearLayout.class);
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_copy, "field 'shareCopy' and method 'onViewClicked'");
    target.shareCopy = Utils.castView(view, R.id.share_copy, "field 'shareCopy'", LinearLayout.class);
    shareCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_Link, "field 'copyLink' and method 'onViewClicked'");
    target.copyLink = Utils.castView(view, R.id.copy_Link, "field 'copyLink'", LinearLayout.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_share, "field 'codeShare' and method 'onViewClicked'");
    target.codeShare = Utils.castView(view, R.id.code_share, "field 'codeShare'", TextView.class);
    codeShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // invite_record has only a click handler and no field, so it is located but never cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.invite_record, "method 'onViewClicked'");
    inviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitPosterActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds the detached views.
    target.closeActivity = null;
    target.promotionQr = null;
    target.shareFriend = null;
    target.shareCopy = null;
    target.copyLink = null;
    target.codeShare = null;

    // Listeners are removed so the views no longer reference this binding or, through it, the
    // activity.
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
    promotionQrView.setOnClickListener(null);
    promotionQrView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareCopyView.setOnClickListener(null);
    shareCopyView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    codeShareView.setOnClickListener(null);
    codeShareView = null;
    inviteRecordView.setOnClickListener(null);
    inviteRecordView = null;

    // The parent bindings are cleared last, after this class's own references.
    super.unbind();
  }
}
