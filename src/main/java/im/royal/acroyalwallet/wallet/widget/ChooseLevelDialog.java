/*
 * Shows a bottom-anchored list of numbered rows and reports the tapped row's int code to a
 * listener before closing. Set up order: call SetLevelDialog with a code to reveal extra rows and
 * their dividers, call setSelectionListener, then show the dialog. onViewClicked turns the clicked
 * view's id into a fixed code and passes it to startimport. ChooseLevelDialog_ViewBinding fills
 * the view fields and routes clicks here, so the layout from getLayoutId must contain every bound
 * id.
 */
package im.royal.acroyalwallet.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import im.royal.R;

public class ChooseLevelDialog extends DialogViewHolder {
    @BindView(R.id.level_eight)
    LinearLayout levelEight;
    @BindView(R.id.level_seven)
    LinearLayout levelSeven;
    @BindView(R.id.level_six)
    LinearLayout levelSix;
    @BindView(R.id.level_five)
    LinearLayout levelFive;
    @BindView(R.id.level_four)
    LinearLayout levelFour;
    @BindView(R.id.level_three)
    LinearLayout levelThree;
    @BindView(R.id.level_two)
    LinearLayout levelTwo;
    @BindView(R.id.level_one)
    LinearLayout levelOne;
    @BindView(R.id.level_clear)
    LinearLayout levelClear;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    /**
     * Divider views that SetLevelDialog reveals together with their rows; for example, line5 is
     * revealed with levelFive.
     */
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line2)
    View line2;


    /**
     * Must be set before any row is tapped, because onViewClicked calls it with no null check.
     */
    private OnSelectionListener selectionListener;
    private Context mcontext;

    public ChooseLevelDialog(Context context) {
        super(context);
        mcontext = context;
        // Sets the window's animation style right after the base constructor, so the style is in
        // place before the dialog is first shown.
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }



    /**
     * Only ever sets VISIBLE and never hides anything, so a later call with a smaller code leaves
     * the earlier rows showing. Codes 3, 4, 5, 100, 101 and 102 each reveal levelTwo up to the row
     * just above the one whose tap returns that code. For example, 100 reveals rows two through
     * five and dividers two through five, and tapping level_six returns 100. Any other value,
     * including 0, 1 and 2, changes nothing, and the rows keep the visibility the layout gave
     * them.
     */
    public void SetLevelDialog(int imporlevel) {
        switch (imporlevel) {
            case 5:
                levelTwo.setVisibility(View.VISIBLE);
                levelThree.setVisibility(View.VISIBLE);
                levelFour.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            case 4:
                levelTwo.setVisibility(View.VISIBLE);
                levelThree.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            case 3:
                levelTwo.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            // After 5 the codes jump to 100; 100, 101 and 102 match the taps on levelSix,
            // levelSeven and levelEight in onViewClicked.
            case 100:
                levelTwo.setVisibility(View.VISIBLE);
                levelThree.setVisibility(View.VISIBLE);
                levelFour.setVisibility(View.VISIBLE);
                levelFive.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            case 101:
                levelTwo.setVisibility(View.VISIBLE);
                levelThree.setVisibility(View.VISIBLE);
                levelFour.setVisibility(View.VISIBLE);
                levelFive.setVisibility(View.VISIBLE);
                levelSix.setVisibility(View.VISIBLE);
                line6.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            case 102:
                levelTwo.setVisibility(View.VISIBLE);
                levelThree.setVisibility(View.VISIBLE);
                levelFour.setVisibility(View.VISIBLE);
                levelFive.setVisibility(View.VISIBLE);
                levelSix.setVisibility(View.VISIBLE);
                levelSeven.setVisibility(View.VISIBLE);
                line7.setVisibility(View.VISIBLE);
                line6.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; if null is passed here, the next row tap throws
     * NullPointerException.
     */
    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The binding class attaches debounced listeners to these same ten ids, and those listeners
     * forward to this method.
     */
    @OnClick({R.id.level_eight, R.id.level_seven, R.id.level_six, R.id.level_five, R.id.level_four, R.id.level_three, R.id.level_two, R.id.level_one, R.id.cancel, R.id.level_clear})
    public void onViewClicked(View view) {
        // Each row maps to a fixed code: level_eight gives 102, level_seven 101, level_six 100,
        // level_five through level_one give 5 down to 1, and level_clear gives 0. In every branch
        // the listener is called before dismiss.
        switch (view.getId()) {
            case R.id.level_eight:
                selectionListener.startimport(102);
                dismiss();
                break;
            case R.id.level_seven:
                selectionListener.startimport(101);
                dismiss();
                break;
            case R.id.level_six:
                selectionListener.startimport(100);
                dismiss();
                break;
            case R.id.level_five:
                selectionListener.startimport(5);
                dismiss();
                break;
            case R.id.level_four:
                selectionListener.startimport(4);
                dismiss();
                break;
            case R.id.level_three:
                selectionListener.startimport(3);
                dismiss();
                break;
            case R.id.level_two:
                selectionListener.startimport(2);

                dismiss();
                break;
            case R.id.level_one:
                selectionListener.startimport(1);
                dismiss();
                break;
            case R.id.level_clear:
                selectionListener.startimport(0);
                dismiss();
                break;
            // Cancel only dismisses, so the caller gets no callback when the user backs out.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_level;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface OnSelectionListener {
        void startimport(int imporlevel);
    }
}
