/*
 * Wires ChatMoreDialog to its inflated layout. The constructor looks up seven views under source
 * and stores four of them in the dialog's TextView fields. It keeps all seven in its own fields
 * and gives each a debouncing listener that calls onViewClicked. unbind reverses this once: it
 * clears the dialog fields, detaches each listener and drops the held views. A second call throws
 * IllegalStateException because target is already null.
 */
package im.royal.acroyalwallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;

public class ChatMoreDialog_ViewBinding implements Unbinder {
  private ChatMoreDialog target;

  private View myInfoView;
  private View sacnJumpView;
  private View shareAppView;
  private View myHosterView;
  private View startChatView;
  private View createRoomView;
  private View joinRoomView;

  public ChatMoreDialog_ViewBinding(ChatMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.my_info, "field 'myInfo' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the dialog field.
    target.myInfo = Utils.castView(view, R.id.my_info, "field 'myInfo'", TextView.class);
    myInfoView = view;
    // The debouncing wrapper lets one tap through and drops repeats that arrive before it
    // re-enables, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sacn_jump, "field 'sacnJump' and method 'onViewClicked'");
    target.sacnJump = Utils.castView(view, R.id.sacn_jump, "field 'sacnJump'", TextView.class);
    sacnJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app, "field 'shareApp' and method 'onViewClicked'");
    target.shareApp = Utils.castView(view, R.id.share_app, "field 'shareApp'", TextView.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hoster, "field 'myHoster' and method 'onViewClicked'");
    target.myHoster = Utils.castView(view, R.id.my_hoster, "field 'myHoster'", TextView.class);
    myHosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the two after it fill no dialog field. The view is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.start_chat, "method 'onViewClicked'");
    startChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_room, "method 'onViewClicked'");
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_room, "method 'onViewClicked'");
    joinRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMoreDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above holds even if a later step throws.
    this.target = null;

    target.myInfo = null;
    target.sacnJump = null;
    target.shareApp = null;
    target.myHoster = null;

    // Removing the listener drops the anonymous class, which captured target, so the view no
    // longer keeps the dialog reachable.
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    sacnJumpView.setOnClickListener(null);
    sacnJumpView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    myHosterView.setOnClickListener(null);
    myHosterView = null;
    startChatView.setOnClickListener(null);
    startChatView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    joinRoomView.setOnClickListener(null);
    joinRoomView = null;
  }
}
