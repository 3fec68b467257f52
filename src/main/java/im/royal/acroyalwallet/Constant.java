/*
 * Gathers shared constants for the wallet app: mostly short string keys, plus language codes, a
 * chat service account id, a resend interval, file folders and photo compression limits. All
 * values are fixed when the class loads. The two folder paths are built from VectorApp.APPPATH at
 * that time.
 */
package im.royal.acroyalwallet;

import im.royal.VectorApp;

public class Constant {
    public static final String TOKEN = "token";
    public static final String DOWNLOAD_URL = "download_url";
    //是否首次用户
    public static final String ISFIRST = "isfirst";
    public static final String VERSION = "version";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String MESSAGE = "message";
    public static final String CODE = "code";
    public static final String ERROR = "error";
    public static final String LOCKOUTTIME = "lockoutTime";
    /**
     * Capitalised, unlike the neighbouring keys, so any lookup must use this exact case.
     */
    public static final String SURPLUSCOUNT = "SurplusCount";
    public static final String ERROR_DESCRIPTION = "error_description";
    public static final String CHINESE = "zh";
    public static final String ENGLISH = "en";
    public static final String ADRESS_LIST = "adress_list";
    public static final String ISOPEN = "isOpen";
    public static final String ISFIRSTINAPP = "isFirstInApp";
    public static final String ROOM_INFO = "room_info";
    public static final String ROOM_URL = "room_url";
    public static final String SAVE_OTC = "save_otc";
    public static final String OPTIONAL = "Optional";
    public static final String HOME_AD = "home_ad";
    public static final String CURRENT_LANGUGE = "current_languge";
    //切换服务器
    public static final String SERVICE_URL = "service_url";
    //小助手账户ID
    public static final String SEVEROTC="@otc_service:matrix.wallet.example";


    /**
     * The stored string differs from the field name, so anything matched on the text must use the
     * value.
     */
    public static final String WALLET_INFO = "newwallet_info";
    //中国
    public static final String CHINA_CODE = "86";
    //获取验证码间隔
    public static final long GETAUTHCODEPARTTIME = 60 * 1000L;
    public static final String REAL_NAME = "real_name";
    public static final String OPENID = "openid";
    public static final String IDENTITY_NUMBER = "identity_number";
    public static final String ISUPLOAD = "isupload";
    /**
     * Plain concatenation adds no separator, so these are folders inside APPPATH only if APPPATH
     * ends with one. For example, an APPPATH of "/x/" gives "/x/audio".
     */
    public static final String APP_CACHE_AUDIO = VectorApp.APPPATH + "audio";
    public static final String UPDATE_APK_FOLDER = VectorApp.APPPATH + "download";
    //更换拍照上传照片的尺寸
    //压缩的宽度
    public static final int PHOTOCOMPRESSEDWIDTH = 1080;
    //压缩的高度
    public static final int PHOTOCOMPRESSEDHEIGHT = 1920;
    //压缩成功之后的大小
    public static final long PHOTOCOMPRESSEDSIZE = 200;
    /**
     * Keys for the saved login name and password, read and written as a pair.
     */
    public static final String LOGIN_USERNAME = "login_username";
    public static final String LOGIN_PASSWORD = "login_password";
}
