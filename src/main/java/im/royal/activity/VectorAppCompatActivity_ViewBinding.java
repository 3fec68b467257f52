/*
 * An unbinder for VectorAppCompatActivity that only keeps the target. unbind() clears it, and a
 * second unbind() throws IllegalStateException.
 */
package im.royal.activity;

import android.view.View;

import butterknife.Unbinder;

/** The binder the screens' binders extend: the base screen binds no view. */
public class VectorAppCompatActivity_ViewBinding implements Unbinder {
    private VectorAppCompatActivity target;

    public VectorAppCompatActivity_ViewBinding(VectorAppCompatActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
