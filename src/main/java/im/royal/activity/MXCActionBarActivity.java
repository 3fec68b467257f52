/*
 * A template for screens: onCreate sets the layout when getLayoutRes() is non-zero, binds views
 * with ButterKnife, then calls initUiAndData(), which subclasses override.
 */
package im.royal.activity;

import android.os.Bundle;

import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.data.Room;

import butterknife.ButterKnife;

/** A chat-side screen: shows getLayoutRes(), binds its views, then runs initUiAndData(). */
public class MXCActionBarActivity extends VectorAppCompatActivity {
    /**
     * Intent extra key; VectorHomeActivity passes the user id under the same string written as a
     * literal.
     */
    public static final String EXTRA_MATRIX_ID = "MXCActionBarActivity.EXTRA_MATRIX_ID";

    protected MXSession mSession;
    protected Room mRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default 0, no content view is set here.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        // Binding before initUiAndData() lets subclasses use their bound views there.
        ButterKnife.bind(this);
        initUiAndData();
    }

    public int getLayoutRes() {
        return 0;
    }

    public void initUiAndData() {
    }
}
