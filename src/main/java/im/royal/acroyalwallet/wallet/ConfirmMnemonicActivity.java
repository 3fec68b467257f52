/*
 * Checks the user's mnemonic by asking for one randomly chosen word and offering six candidate
 * words. The phrase arrives in the mnemonic extra as space-separated words; the top grid shows the
 * words with the asked index marked, and the bottom grid shows the candidates. Tapping a candidate
 * enables the next-step button. A correct answer returns RESULT_OK and closes the screen, while a
 * wrong one builds a new question in place. The back key is consumed.
 */
package im.royal.acroyalwallet.wallet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.royal.R;
import im.royal.acperfect.presenter.BasePresenter;
import im.royal.acperfect.util.L;
import im.royal.acroyalwallet.base.BaseActivity;
import im.royal.acroyalwallet.wallet.adapter.BottomMnemonicAdapter;
import im.royal.acroyalwallet.wallet.adapter.TopMnemonicAdapter;
import im.royal.acroyalwallet.wallet.widget.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ConfirmMnemonicActivity extends BaseActivity {
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    private TopMnemonicAdapter topAdapter;
    private BottomMnemonicAdapter bottomAdapter;

    private String Mnemonicdata;
    private String[] words;
    /**
     * Zero-based index of the asked word in words; the user sees index + 1.
     */
    private int fristRandom;
    /**
     * The expected answer, compared by reference with Selectcontent.
     */
    private String fristcontent;
    /**
     * Candidate words: the answer plus five other distinct words, shuffled.
     */
    private List<String> fristlist = new ArrayList<>();
    /**
     * Separate list owned by the bottom adapter, refilled from fristlist so the adapter keeps the
     * same instance.
     */
    private List<String> selectdata = new ArrayList<>();
    private String Selectcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mnemonic_confirm);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Mnemonicdata = getIntent().getStringExtra("mnemonic");
        // Requires the mnemonic extra; words keep the order of the phrase, which the asked index
        // refers to.
        words = Mnemonicdata.split(" ");
        // nextInt(words.length) gives an index from 0 to length-1, so any position can be asked.
        fristRandom = new Random().nextInt(words.length);
        // Example: with 12 words, nextInt returning 4 makes the label 第5 and expects words[4].
        selectTv.setText(String.format("第%d", fristRandom + 1));
        fristcontent = words[fristRandom];
        L.v("===" + fristRandom);
        fristlist.add(fristcontent);
        // Draws random words until there are six distinct strings. The answer is already in the
        // list, so five more are needed, and repeated words are skipped by content.
        while (fristlist.size() < 6) {
            String content = words[new Random().nextInt(words.length)];
            if (!fristlist.contains(content))
                fristlist.add(content);
        }
        // Shuffling hides the answer's position, which would otherwise always be first.
        Collections.shuffle(fristlist);


        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerTop.setLayoutManager(manager);
        topAdapter = new TopMnemonicAdapter(this, words);
        recyclerTop.setAdapter(topAdapter);
        // Marks the asked index in the top grid.
        topAdapter.setSelcetindex(fristRandom);

        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        recyclerBottom.setLayoutManager(manager2);
        selectdata.addAll(fristlist);
        bottomAdapter = new BottomMnemonicAdapter(this, selectdata);
        recyclerBottom.setAdapter(bottomAdapter);
        // Tapping a candidate records that exact string, highlights it and enables next step.
        bottomAdapter.setListener(new BottomMnemonicAdapter.OnClickListener() {
            @Override
            public void SelectItem(int positon) {
                Selectcontent = selectdata.get(positon);
                bottomAdapter.setSelectcontent(Selectcontent);
                nextStep.setEnabled(true);
            }
        });


    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.next_step)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                // Compares references. This works because both strings are the same elements of
                // words, stored in fristlist and selectdata without copying.
                if (Selectcontent == fristcontent) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    T.showShort(this, getString(R.string.wrong_selection));
                    nextStep.setEnabled(false);
                    // A wrong answer rebuilds the question the same way initView does, reusing
                    // both lists so the adapters keep their data.
                    fristlist.clear();
                    selectdata.clear();
                    fristRandom = new Random().nextInt(words.length);
                    selectTv.setText(String.format("第%d", fristRandom + 1));
                    fristcontent = words[fristRandom];
                    topAdapter.setSelcetindex(fristRandom);
                    L.v("===" + fristRandom);
                    fristlist.add(fristcontent);
                    while (fristlist.size() < 6) {
                        String content = words[new Random().nextInt(words.length)];
                        if (!fristlist.contains(content))
                            fristlist.add(content);
                    }
                    Collections.shuffle(fristlist);
                    selectdata.addAll(fristlist);
                    // Clears the previous highlight before the bottom grid redraws.
                    bottomAdapter.setSelectcontent("");
                    bottomAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
         // Returns true for the back key, which consumes it; other keys return false without
         // passing through the default handling.
         return  keyCode==KeyEvent.KEYCODE_BACK;
    }
}
