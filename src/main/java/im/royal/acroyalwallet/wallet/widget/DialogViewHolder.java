/*
 * Builds a themed dialog from a subclass's layout id, binds its views and sizes its window, all
 * inside the constructor.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import im.royal.R;

/**
 * Dialog built from getLayoutId(); its views are bound by ButterKnife before the subclass
 * constructor goes on, and the window takes getWidth(), getHeight() and getGravity().
 */
public abstract class DialogViewHolder extends Dialog {

    public DialogViewHolder(Context context) {
        super(context, R.style.default_dialog);
        // getLayoutId() and the size hooks are called from this constructor, before a subclass's
        // own fields are initialised, so they must return constants and not read instance state.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        // Binding here makes annotated subclass fields, such as Loading's message view, usable as
        // soon as super() returns.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setLayout(getWidth(), getHeight());
        window.setGravity(getGravity());
    }

    protected abstract int getLayoutId();

    protected abstract int getWidth();

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }
}
