package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.royal.acroyalwallet.wallet.BackupMnemonicActivity;
import im.royal.acroyalwallet.wallet.ConfirmMnemonicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MnemonicTest extends AppTestBase {

    /** Row i of a list, bound by the list's own adapter. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Picks the candidate with this word, or another one, and presses next. */
    private static void pick(ConfirmMnemonicActivity confirm, String word, boolean right) {
        RecyclerView candidates = confirm.findViewById(R.id.recycler_bottom);
        for (int i = 0; i < candidates.getAdapter().getItemCount(); i++) {
            if (text(candidates, i, R.id.num_code).equals(word) == right) {
                row(candidates, i).findViewById(R.id.parent_layout).performClick();
                break;
            }
        }
        // ButterKnife lets the next click through only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.next_step).performClick();
    }

    @Test
    public void backupShowsTheServersWordsAndConfirmChecksThePick() {
        BackupMnemonicActivity backup = Robolectric.buildActivity(BackupMnemonicActivity.class).setup().get();
        RecyclerView words = backup.findViewById(R.id.recycler_view);
        waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 12);
        StringBuilder mnemonic = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            mnemonic.append(i == 0 ? "" : " ").append(text(words, i, R.id.num_value));
        }
        backup.findViewById(R.id.next_step).performClick();
        Intent confirmIntent = shadowOf(backup).getNextStartedActivityForResult().intent;
        assertEquals(mnemonic.toString(), confirmIntent.getStringExtra("mnemonic"));

        ConfirmMnemonicActivity confirm = Robolectric.buildActivity(ConfirmMnemonicActivity.class, confirmIntent).setup().get();
        String[] all = mnemonic.toString().split(" ");
        int asked = Integer.parseInt(((TextView) confirm.findViewById(R.id.select_tv)).getText().toString().substring(1));
        pick(confirm, all[asked - 1], false);
        assertEquals(confirm.getString(R.string.wrong_selection), lastToast());
        assertFalse(confirm.isFinishing());
        assertFalse(confirm.findViewById(R.id.next_step).isEnabled());

        asked = Integer.parseInt(((TextView) confirm.findViewById(R.id.select_tv)).getText().toString().substring(1));
        pick(confirm, all[asked - 1], true);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }
}
