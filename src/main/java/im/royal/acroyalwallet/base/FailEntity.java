/*
 * Failure response: a code, a message, and nested data carrying lock time and end time strings.
 */
package im.royal.acroyalwallet.base;

public class FailEntity {
    public String code;
    public String message;


    public DataBean data;


    public static class DataBean {
        /**
         * 锁定时间
         */

        public String lockTime;
        public String endTime;
    }
}
