/*
 * Callback pair for the left and right button presses of a dialog.
 */
package im.royal.acroyalwallet.wallet.widget;

public interface OnDialogButtonClick {

    void onLeftButtonClick();

    void onRightButtonClick();

}
