/*
 * Maps a lowercase currency code to drawable resource ids for its icon and its home-screen
 * background.
 */
package im.royal.acroyalwallet.util;

import im.royal.R;

public class CurrencyUtil {
    private CurrencyUtil() {
    }
    /**
     * A switch on a String throws NullPointerException for a null currency. Matching is exact and
     * case-sensitive, and any unknown code gets the rupt icon.
     */
    public static int getCurrencyIcon(String currency) {
        int res;
        switch (currency) {
            case "eth":
                res = R.mipmap.ic_currency_eth;
                break;
            case "btc":
                res = R.mipmap.ic_currency_btc;
                break;
            case "rumc":
                res = R.mipmap.ic_currency_rumc;
                break;
            case "rus":
                res = R.mipmap.ic_currency_rus;
                break;
            case "rupt":
                res = R.mipmap.ic_currency_rupt;
                break;
            case "usdt":
                res = R.mipmap.ic_currency_usdt;
                break;
            case "eos":
                res = R.mipmap.ic_currency_eos;
                break;
            default:
                res = R.mipmap.ic_currency_rupt;
                break;
        }
        return res;
    }

    /**
     * Only rus, rumc and usdt have their own background. rupt, the remaining codes and unknown
     * codes all get the rumc background, so "ETH" and "eth" both give bg_home_rumc.
     */
    public static int getCurrencybg(String currency) {
        int res;
        switch (currency) {
            case "rus":
                res = R.mipmap.bg_home_rus;
                break;
            case "rumc":
                res = R.mipmap.bg_home_rumc;
                break;
            case "rupt":
                res = R.mipmap.bg_home_rumc;
                break;
            case "usdt":
                res = R.mipmap.bg_home_usdt;
                break;
            default:
                res = R.mipmap.bg_home_rumc;
                break;
        }
        return res;
    }
}
