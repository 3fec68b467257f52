/*
 * Binds GuideActivity's banner, start button and protocol text, and routes taps on the last two to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners once and
 * throws on a second call.
 */
package im.royal.acroyalwallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.royal.R;
import im.royal.acroyalwallet.ad.AdBannerView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View startBtView;
  private View agreeProtocolView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    View view;
    // The banner has no click handler, so lookup and type check happen in one call and no view is
    // kept for unbind.
    target.adGuide = Utils.findRequiredViewAsType(source, R.id.adGuide, "field 'adGuide'", AdBannerView.class);
    view = Utils.findRequiredView(source, R.id.start_bt, "field 'startBt' and method 'onViewClicked'");
    target.startBt = Utils.castView(view, R.id.start_bt, "field 'startBt'", TextView.class);
    startBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_protocol, "field 'agreeProtocol' and method 'onViewClicked'");
    target.agreeProtocol = Utils.castView(view, R.id.agree_protocol, "field 'agreeProtocol'", TextView.class);
    agreeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adGuide = null;
    target.startBt = null;
    target.agreeProtocol = null;

    // Detaching the listener drops its captured target, so the button no longer keeps the activity
    // reachable.
    startBtView.setOnClickListener(null);
    startBtView = null;
    agreeProtocolView.setOnClickListener(null);
    agreeProtocolView = null;
  }
}
