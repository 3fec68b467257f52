/*
 * Static helpers that turn numbers into display text for the wallet: byte sizes in KB/MB/GB/TB,
 * amounts with thousands commas, fixed decimal places, percentages, trimmed fractions, a masked
 * phone number and a signed two-decimal change value. They share no state, and the only call
 * between them is addComma(double) delegating with decimals on. Rounding differs by method:
 * BigDecimal ROUND_HALF_UP, ROUND_DOWN (truncation toward zero), DecimalFormat's default
 * HALF_EVEN, or plain cutting of text. Formats built with Locale.US symbols always use '.', while
 * the others follow the default locale, which formatMoney(String) switches to US for the whole
 * process.
 */
package im.royal.acroyalwallet.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UnitUtil {
    /**
     * Each step divides by 1024, and the first unit whose value falls below 1 stops the chain, so
     * the number shown is the previous unit's value rounded HALF_UP to two places: 1536 bytes
     * gives kb 1.5 and "1.50KB", and 3145728 gives "3.00MB". Anything under 1024 bytes returns
     * "0K" with no decimals.
     */
    public static String formatStorageUnit(double bytes) {
        String storageUnit;
        double kb = bytes / 1024;
        if (kb < 1) {
            storageUnit = "0K";
        } else {
            double mb = kb / 1024;
            if (mb < 1) {
                // Double.toString gives the shortest decimal text of kb, so rounding acts on those
                // digits rather than on the binary value.
                BigDecimal bl = new BigDecimal(Double.toString(kb));
                bl = bl.setScale(2, BigDecimal.ROUND_HALF_UP);
                storageUnit = bl.toPlainString() + "KB";
            } else {
                double gb = mb / 1024;
                if (gb < 1) {
                    BigDecimal bl = new BigDecimal(Double.toString(mb));
                    bl = bl.setScale(2, BigDecimal.ROUND_HALF_UP);
                    storageUnit = bl.toPlainString() + "MB";
                } else {
                    double tb = gb / 1024;
                    if (tb < 1) {
                        BigDecimal bl = new BigDecimal(Double.toString(gb));
                        bl = bl.setScale(2, BigDecimal.ROUND_HALF_UP);
                        storageUnit = bl.toPlainString() + "GB";
                    } else {
                        BigDecimal bl = new BigDecimal(tb);
                        bl = bl.setScale(2, BigDecimal.ROUND_HALF_UP);
                        storageUnit = bl.toPlainString() + "TB";
                    }
                }
            }
        }

        return storageUnit;
    }
    /**
     * Same as addComma(value, true), with two decimals.
     */
    public static String addComma(double value){
        return addComma(value,true);
    }
    /**
     * Formats with a fixed number of decimals, then puts a comma every three digits of the integer
     * part by reversing it, cutting it into groups of three from the left and reversing back.
     * Trace -1234567.891: formatted "-1234567.89", split into "-1234567" and ".89", sign removed,
     * reversed "7654321", grouped "765,432,1", reversed to "1,234,567", giving "-1,234,567.89".
     */
    public static String addComma(double value,boolean hasPoint){
        //将数字每三位加逗号
        String numStr = "";
        DecimalFormat df = null;

        if(hasPoint){
            // Locale.US symbols make the separator '.', which the split below depends on; rounding
            // is DecimalFormat's default HALF_EVEN.
            df = new DecimalFormat("###############0.00", new DecimalFormatSymbols(Locale.US));
        }else{
            df = new DecimalFormat("###############0", new DecimalFormatSymbols(Locale.US));
        }
        numStr = df.format(value);
        String numPoints = "";
        if(numStr.contains(".")) {
            String[] parts =  numStr.split("\\.");
            numStr = parts[0];
            numPoints = "."+parts[1];
        }
        // The minus sign is kept out of the grouping and put back in front at the end.
        String sign = numStr.startsWith("-") ? "-" : "";
        numStr = numStr.substring(sign.length());

        StringBuilder sb = new StringBuilder(numStr);
        String reversed = sb.reverse().toString();
        int step = 3;
        String grouped = "";
        for(int i = 0;i<reversed.length();i++) {
            int end = (i+1)*step;
            // The last group is shorter than three digits or empty; it is appended and the loop
            // ends.
            if(end > reversed.length()) {
                grouped=grouped+reversed.substring(i*step, reversed.length());
                break;
            }
            grouped = grouped+reversed.substring(i*step, end)+",";
        }
        // When the digit count is a multiple of three, the last full group leaves a trailing
        // comma: "123456" reversed becomes "654,321," before this trim.
        if(grouped.endsWith(",")) grouped = grouped.substring(0, grouped.length()-1);
        sb = new StringBuilder(grouped);
        // Reversing restores digit order; the sign goes in front and the fraction after.
        sb = sb.reverse().insert(0, sign).append(numPoints);

        return sb.toString();
    }
    /**
     * 保留一位小数点
     */
    public static String formatOne(String str) {
        // Parses the text, so non-numeric input throws NumberFormatException; the pattern uses the
        // default locale's separator and HALF_EVEN rounding.
        Double number = Double.parseDouble(str);
        DecimalFormat decimalFormat = new DecimalFormat("###############0.0");//格式化设置

        return decimalFormat.format(number);
    }
    /**
     * 保留两位小数点
     */
    public static String formatMoney(double amount) {
        // Truncates toward zero instead of rounding: 1.239 gives "1.23", -1.239 gives "-1.23", and
        // 0.1 gives "0.10".
        BigDecimal bl = new BigDecimal(Double.toString(amount));

        bl = bl.setScale(2, BigDecimal.ROUND_DOWN);

        return bl.toPlainString();
    }
    public static String formatgoodsMoney(double amount) {
        // Built from the exact binary value of the double, not its shortest decimal text as in
        // formatMoney, so truncation acts on the digits of the binary expansion.
        BigDecimal bl = new BigDecimal(amount);

        bl = bl.setScale(2, BigDecimal.ROUND_DOWN);

        return bl.toString();
    }
    /**
     * Truncates to five decimals: 0.123456 gives "0.12345".
     */
    public static String formatInteRate(double amount) {
        BigDecimal bl = new BigDecimal(Double.toString(amount));
        bl = bl.setScale(5, BigDecimal.ROUND_DOWN);

        return bl.toPlainString();
    }

    /**
     * The result is a double, so trailing zeros vanish: 2.5 formats to "2.50" and parses back to
     * 2.5.
     */
    public static double formattwo(double amount) {
        // Rounds to two decimals by formatting to text and parsing it back, so the text uses '.'.
        DecimalFormat decimalFormat = new DecimalFormat("###############0.00", new DecimalFormatSymbols(Locale.US));
        //格式化设置
        return Double.parseDouble(decimalFormat.format(amount));
    }

    /**
     * Parses the text, then sets the JVM-wide default locale to US before building the formatter,
     * so this pattern gets '.' and every later default-locale formatting in the process is
     * affected as well.
     */
    public static String formatMoney(String str) {
        Double number = Double.parseDouble(str);
        Locale.setDefault(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("###############0.00");
        return decimalFormat.format(number);
    }
    /**
     * Turns a fraction into a percentage with two decimals: 0.1234 gives "12.34%". The pattern
     * uses the default locale's symbols.
     */
    public static String formatrate(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("###############0.00");
        return decimalFormat.format(amount*100)+"%";
    }

    public static String formatfive(double amount){
        // Positive values too small to show at five decimals are raised to 0.00001, so 0.000003
        // shows "0.00001" rather than zero; zero and negatives are left as they are.
        if(amount>0 && amount<0.00001){amount=0.00001;}
        DecimalFormat df = new DecimalFormat("###############0.00000");
        return df.format(amount);
    }
    public static String formateight(double amount){
        DecimalFormat df = new DecimalFormat("###############0.00000000", new DecimalFormatSymbols(Locale.US));
        return df.format(amount);
    }

    /**
     * Double text switches to exponent form for small or large values; passing it through
     * BigDecimal.toPlainString writes it out in full: 1.0E-5 gives "0.000010" and 1.0E7 gives
     * "10000000".
     */
    public static String formatDouble(double amount) {
        String value = String.valueOf(amount);
        BigDecimal newValue = new BigDecimal(value);
        return newValue.toPlainString();
    }

    /**
     * Writes the value in plain form and drops trailing zeros from the fraction. Trace 1.0E-5:
     * plain text "0.000010", fraction "000010"; scanning from the end skips the last zero, then
     * keeps "1" and every digit before it, so the result is "0.00001". For 2.0 the fraction is all
     * zeros, the text becomes "2." and BigDecimal turns it into "2".
     */
    public static String formaString(double amount) {
        String value = new BigDecimal(String.valueOf(amount)).toPlainString();
        //切割字符串
        if (value.indexOf('.') != -1) {
            String[] split = value.split("\\.");
            String fraction = split[1];
            //从末位起去掉小数部分尾部的0
            List<String> list = new ArrayList<>();
            boolean isFirstNotZero = false;
            // Once a nonzero digit has been seen, every digit is kept, including inner zeros.
            for (int i = fraction.length() - 1; i > -1; i--) {
                String digit = String.valueOf(fraction.charAt(i));
                if (!digit.equals("0")) {
                    isFirstNotZero = true;
                }
                if (digit.equals("0") && !isFirstNotZero) {
                    continue;
                }
                list.add(digit);
            }
            StringBuffer sb = new StringBuffer();
            // The list holds the digits last-first; reading it backwards restores their order.
            for (int i = list.size() - 1; i > -1; i--) {
                sb.append(list.get(i));
            }
            value = String.format("%s.%s", split[0], sb.toString());
        }
        BigDecimal newValue = new BigDecimal(value);
        return newValue.toPlainString();
    }

    /*  保留两位小数      */
    public static String formaTwoString(double amount) {
        // Positive amounts below one cent are raised to 0.01 so they don't show as zero; setScale
        // then truncates toward zero to two places: 3.456 gives "3.45" and 0.004 gives "0.01".
        if(amount>0 && amount<0.01){amount=0.01;}
        String value = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        BigDecimal newValue=null;
        //切割字符串
        if (value.indexOf('.') != -1) {
            String[] split = value.split("\\.");
            String fraction = split[1];
            StringBuffer sb = new StringBuffer();
            sb.append(fraction);
            if (sb.length() == 0) {
                value = String.format("%s.%s", split[0], sb.append("00").toString().substring(0, 2));
            }else if(sb.length() == 1){
               value = String.format("%s.%s", split[0], sb.append("0").toString().substring(0, 2));
            } else if (sb.length() >= 2) {
                value = String.format("%s.%s", split[0], sb.toString().substring(0, 2));
            }

        }
        newValue = new BigDecimal(value);
        return newValue.toPlainString();
    }

    /**
     * Same steps as formaTwoString(double), giving the same text for every input.
     */
    public static String formaBamString(double amount) {
        if(amount>0 && amount<0.01){amount=0.01;}
        String value = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        BigDecimal newValue=null;
        //切割字符串
        if (value.indexOf('.') != -1) {
            String[] split = value.split("\\.");
            String fraction = split[1];
            StringBuffer sb = new StringBuffer();
            sb.append(fraction);
            if (sb.length() == 0) {
                value = String.format("%s.%s", split[0], sb.append("00").toString().substring(0, 2));
            }else if(sb.length() == 1){
                value = String.format("%s.%s", split[0], sb.append("0").toString().substring(0, 2));
            }else if(sb.length()>=2){

                value = String.format("%s.%s", split[0], sb.toString().substring(0, 2));
            }
        }
        newValue = new BigDecimal(value);
        return newValue.toPlainString();
    }

    /**
     * Works on the text alone, with no parsing or rounding: the fraction is padded or cut to two
     * digits, so "3.4" gives "3.40" and "3.456" gives "3.45". Text without '.' comes back
     * unchanged.
     */
    public static String formaTwoString(String str) {
        String value = String.valueOf(str);
        //切割字符串
        if (value.indexOf('.') != -1) {
            String[] split = value.split("\\.");
            String fraction = split[1];
            StringBuffer sb = new StringBuffer();
            sb.append(fraction);
            if (sb.length() == 0) {
                value = String.format("%s.%s", split[0], sb.append("00").toString().substring(0, 2));
            }else if(sb.length() == 1){
                value = String.format("%s.%s", split[0], sb.append("0").toString().substring(0, 2));
            } else if (sb.length() >= 2) {
                value = String.format("%s.%s", split[0], sb.toString().substring(0, 2));
            }

        }

        return value;
    }

    /**
     * Rounds to eight decimals through US-formatted text and parses it back; the double keeps no
     * trailing zeros.
     */
    public static double formatDoubleeight(double amount){
        DecimalFormat df = new DecimalFormat("###############0.00000000", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format(amount));
    }
    /**
     * Five decimals like formatfive, but small positive values are not raised, so 0.000003 gives
     * "0.00000".
     */
    public static String formatfive2(double amount){
        DecimalFormat df = new DecimalFormat("###############0.00000");
        return df.format(amount);
    }
    public static String formatthrid(double amount){
        DecimalFormat df = new DecimalFormat("###############0.000");
        return df.format(amount);
    }
    public static String formatMoneyicon(double amount) {
        // No decimals, with DecimalFormat's HALF_EVEN rounding: 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat decimalFormat = new DecimalFormat("###############0");//格式化设置
        return decimalFormat.format(amount);
    }
    /**
     * Drops the fraction by cutting the plain text at '.', which truncates toward zero: 9.99 gives
     * "9", -9.99 gives "-9" and 1.0E-5 gives "0".
     */
    public static String formatMoneyzero(double amount) {
        String value = new BigDecimal(String.valueOf(amount)).toPlainString();
        //切割字符串
        if (value.indexOf('.') != -1) {
            String[] split = value.split("\\.");
            value = split[0];
        }
        return value;

    }
    /**
     * Cuts the text at the first '.': "12.7" gives "12"; text without '.' comes back as given.
     */
    public static String formatMoneyzero(String str) {
        String value = String.valueOf(str);
        //切割字符串
        if (value.indexOf('.') != -1) {
            String[] split = value.split("\\.");
            return split[0];
        }
        return str;

    }




    //手机号码中间用*代替
    public static String addXingPhone(String phone){
        // Characters at indices 3 to 8, six in all, become '*': "13812345678" gives "138******78".
        // Shorter text masks only what exists from index 3 on; null or empty input returns null.
        if(!TextUtils.isEmpty(phone)){
            StringBuilder sb = new StringBuilder();
            char mask='*';
            for(int i=0;i<phone.length();i++) {
                char c = phone.charAt(i);
                if(i>=3 && i<=8){
                    c=mask;
                }
                sb.append(c);
            }
            return sb.toString();
        }else{
            return null;
        }
    }

    public static String range(String str){

        // Keeps at most two digits after the '.' and prefixes positives with "+". For example,
        // "1.2345" gives "+1.23" and "100" gives "+100". Zero and negatives get no sign.
        int pointIndex = str.contains(".") ? str.indexOf(".") : str.length();

        // Without a '.', pointIndex equals the length, so the text is never cut. The sign test
        // parses the text, so "0.004" counts as positive and gives "+0.00", while non-numeric text
        // throws NumberFormatException.
        if(Double.parseDouble(str)>0){

            if(str.length()<(pointIndex+3)){
                str = "+"+str;
            }else{
                str = str.substring(0,(pointIndex+3));
                str = "+"+str;
            }
        }else{

            if(str.length()>=(pointIndex+3)){
                str = str.substring(0,(pointIndex+3));
            }
        }
        return str;
    }

    public static double calculateEggMoney(int i){
        // Plain double arithmetic, so results carry binary error: 3 gives 0.15000000000000002.
        return (i*0.05);
    }



}
