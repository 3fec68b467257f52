/*
 * Binds GuideItemView's three view fields by ID from a source view and clears them again on
 * unbind. The one-argument constructor looks the views up inside the target itself.
 */
package im.royal.acroyalwallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.royal.R;

public class GuideItemView_ViewBinding implements Unbinder {
    private GuideItemView target;

    public GuideItemView_ViewBinding(GuideItemView target) {
        this(target, target);
    }

    public GuideItemView_ViewBinding(GuideItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdvIcon, "field 'sdvIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpc = Utils.findRequiredViewAsType(source, R.id.tv_spc, "field 'tvSpc'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideItemView target = this.target;
        // unbind can run only once: the target is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvIcon = null;
        target.tvTitle = null;
        target.tvSpc = null;
    }
}
