/*
 * Holds the string constants for the wallet back end: three base URLs, relative endpoint paths,
 * and the parameter keys some requests send. Nothing here is computed, and callers read the fields
 * directly, so editing one string changes every request that uses it. Most paths start with a
 * service segment such as Identity, Host or NotifyCenter. Others start straight at api with no
 * service segment, so the two kinds are not interchangeable when a base is chosen.
 */
package im.royal.acroyalwallet;

/**
 * Holds public static final fields only, with no instance state and no methods.
 */
public class ApiAction {
    /**
     * The chat server base, separate from the two wallet bases below. It ends in a slash and the
     * endpoint paths start without one, so joining a base and a path by plain concatenation gives
     * exactly one separator.
     */
    public static final String CHAT_URL = "https://matrix.wallet.example/";
    /**
     * Holds the same string as WEB_URL, but the two are separate fields, so editing one leaves the
     * other unchanged.
     */
    public static final String OKMONEY_URL = "https://wallet.example/";
    /**
     * Ends in a slash like the other two bases, so a relative path appended to it needs no
     * separator of its own.
     */
    public static final String WEB_URL = "https://wallet.example/";

    /**
     * Lowercase, unlike the Identity prefix that most paths use. The user base-info and location
     * paths further down also start with this lowercase form.
     */
    public static final String IDENTITY = "identity";
    /**
     * Path for searching announcements under Host/Message. Unlike most Host paths, it has no api
     * segment.
     */
    public static final String HOST_MESSAGE_HOMENOTICE = "Host/Message/SearchAnnouncement";
    /**
     * Despite its name, this path points at the wallet LuckyMoneyConfig endpoint under Host/api,
     * not at the announcement search above.
     */
    public static final String API_MESSAGE_HOMENOTICE = "Host/api/Wallet/LuckyMoneyConfig";

    /**
     * OAuth获取token
     */
    //连接
    public static final String CONNECT_TOKEN = "Identity/connect/token";
    /**
     * Keys for the token request sent to CONNECT_TOKEN. grant_type and refresh_token are the
     * lowercase field names OAuth 2.0 defines for token requests, while the keys below use mixed
     * case, so each must be kept exactly as spelled.
     */
    public static final String GRANT_TYPE = "grant_type";
    /**
     * Client identifier key for the token request, paired with CLIENT_SECRET on the next line.
     */
    public static final String CLIENT_ID = "Client_Id";
    public static final String CLIENT_SECRET = "Client_Secret";
    /**
     * User name and password keys for a password-style token request. SCOPE below names the key
     * for the requested scope.
     */
    public static final String USERNAME = "UserName";
    public static final String PASSWORD = "Password";
    public static final String SCOPE = "Scope";
    /**
     * Key carrying a previously issued refresh token when a new access token is requested with it.
     */
    public static final String REFRESH_TOKEN = "refresh_token";


    /**
     * 获取验证码
     */
    public static final String API_USER_SENDVERIFICATIONCODE = "NotifyCenter/api/Message/SendVerificationCode";
    /**
     * Parameter keys for the verification code request above. CODE holds the same string as
     * Constant.CODE.
     */
    public static final String CODE = "code";
    /**
     * Key for the kind of verification code requested, sent alongside CODE.
     */
    public static final String CODETYPE = "codeType";

    /**
     * 设置昵称
     */
    public static final String API_USER_SETNICKNAME = "Identity/api/User/SetNickName";
    /**
     * Key for the new nickname sent to API_USER_SETNICKNAME.
     */
    public static final String NICKNAME = "nickName";

    /**
     * 重置密码
     */
    public static final String API_USER_RESETPASSWORD = "Identity/api/User/ChangeTradePassword";
    /**
     * 是否设置交易密码
     */
    public static final String API_USER_RESETUSERTRADEPASSWORD = "Identity/api/User/IsSetTradePassword";
    /**
     * 设置交易密码
     */
    public static final String API_USER_USERTRADEPASSWORD = "Identity/api/User/UserTradePassword";

    /**
     * 获得支付方式内容
     */
    public static final String API_CONFIG_GETPAYMENTTYPE = "Identity/Open/api/user/GetPaymentType";
    /**
     * 设置支付方式
     */
    public static final String API_USER_USERPAYMENT = "Identity/api/User/SetUserPayment";
    /**
     * 查看所有支付方式
     */
    public static final String API_USER_USERPAYMENTLIST = "Identity/api/User/GetUserPayments";
    /**
     * 编辑支付方式
     */
    public static final String API_USER_UPDATEUSERPAYMENT = "Identity/api/User/UpdateUserPayment";
    /**
     * 删除支付方式
     */
    public static final String API_USER_DELETEUSERPAYMENT = "Identity/api/User/DeleteUserPayment";
    /**
     * 钱包概括
     */
    public static final String API_WALLET_GETUSERWALLETINFO = "Host/api/Wallet/WalletOverview";
    /**
     * 查询用户钱包权限
     */
    public static final String API_WALLET_USERROLE = "Host/api/Wallet/UserRole";
    /**
     * 申请质押
     */
    public static final String API_WALLET_PLEDGEORDER = "Host/api/Wallet/PledgeOrder";
    /**
     * 质押配置
     */
    public static final String API_WALLET_PLEDGECONFIG = "Host/api/Wallet/PledgeConfig";
    /**
     * 质押取消
     */
    public static final String API_WALLET_CANCEPLEDGEORDER = "Host/api/Wallet/CancePledgeOrder";
    /**
     * 接收红包
     */
    public static final String API_WALLET_RECVLUCKYMONEY = "Host/api/Wallet/RecvLuckyMoney";
    /**
     * 节点配置
     */
    public static final String API_GAME_NODECONFIG = "api/Game/NodeConfig";
    /**
     * 添加入驻节点
     */
    public static final String API_GAME_MYNODE = "api/Game/MyNode";
    /**
     * 获取我的节点列表
     */
    public static final String API_GAME_MYNODELIST = "api/Game/MyNodeList";
    /**
     * 游戏资金下节点接口
     */
    public static final String API_GAME_DOWNNODELIST = "api/Game/DownNodeList";
    /**
     * 游戏历史节点接口
     */
    public static final String API_GAME_DOWNNODEINFO = "api/Game/DownNodeInfo";
    /**
     * 游戏历史期次节点接口
     */
    public static final String API_GAME_DOWNPERIODLIST = "api/Game/DownPeriodList";
    /**
     * 撤离游戏节点
     */
    public static final String API_GAME_CLEAN = "api/Game/Clean";
    /**
     * 选择节点级别
     */
    public static final String API_GAME_SETLEVEL = "api/Game/SetLevel";
    /**
     * 选择多空
     */
    public static final String API_GAME_SETSIDE = "api/Game/SetSide";
    /**
     * 游戏入口地址
     */
    public static final String API_GAME_GETGAMEURL = "api/Game/Entry";
    /**
     * 游戏房间
     */
    public static final String API_GAME_GETROOMID = "api/Game/Rooms";

    /**
     * 发送红包
     */
    public static final String API_WALLET_CREATELUCKYMONEY = "Host/api/Wallet/CreateLuckyMoney";
    /**
     * 兑换额度
     */
    public static final String API_WALLET_RUSEXRUPTQUOTA = "Host/api/Wallet/RUSExRUPTQuota";
    /**
     * 未领取的微红包
     */
    public static final String API_WALLET_UNRECVLUCKYMONEY = "Host/api/Wallet/UnRecvLuckyMoney";
    /**
     * 图文验证码
     */
    public static final String API_MESSAGE_IMAGEVERIFICATIONCODE = "api/Message/ImageVerificationCode";
    /**
     * 校验图文验证码
     */
    public static final String API_MESSAGE_CHECKIMAGEVERIFICATIONCODE = "api/Message/CheckImageVerificationCode";
    /**
     * 安卓版本
     */
    public static final String API_MESSAGE_ANDROIDVERSION = "Host/Message/AndroidChatVersion";
    /**
     * 发送红包记录
     */
    public static final String API_WALLET_LUCKYMONEYSENDRECOR = "Host/api/Wallet/SendLuckMoneyList";

    /**
     * 收取红包记录
     */
    public static final String API_WALLET_LUCKYMONEYRECVRECORD = "Host/api/Wallet/RecvLuckMoneyList";
    /**
     * 币种兑换
     */
    public static final String API_WALLET_COINEXCHANGE = "Host/api/Wallet/CoinExchange";
    /**
     * 添加发送地址
     */
    public static final String API_USER_USERDELIVERYADDRESS = "Host/api/Wallet/UserReceiveAddress";
    /**
     * 查找所有发送地址
     */
    public static final String API_USER_USERDELIVERYADDRESSLIST = "Host/api/Wallet/UserReceiveAddressList";
    /**
     * 删除发送地址
     */
    public static final String API_USER_DELETEDELIVERYADDRESS = "Host/api/Wallet/DeleteReceiveAddress";
    /**
     * 兑换配置
     */
    public static final String API_WALLET_EXCHANGECONFIG = "Host/api/Wallet/ExchangeConfig";
    /**
     * 可挂单的交易记录
     */
    public static final String API_OTC_GETMARKETUSERENTRUSTLIST = "Host/api/OTC/GetMarketUserEntrustList";
    /**
     * 提交买单
     */
    public static final String API_OTC_SUBMITOTCBUYORDER = "Host/api/OTC/CreateBuyOrder";
    /**
     * 提交卖单
     */
    public static final String API_OTC_SUBMITOTCSELLORDER = "Host/api/OTC/CreateSellOrder";
    /**
     * otc确认付款
     */
    public static final String API_OTC_PAYMENT = "Host/api/OTC/ComfirmPayOrder";
    /**
     * 上传文件
     */
    public static final String API_FILEUPLOAD_USERFILEUPLOAD = "api/FileUpload/Create";
    /**
     * 判断用户是否有交易币的申诉状态
     */
    public static final String API_OTC_OTCORDERAPPEALDETAIL = "Host/api/OTC/OrderAppealDetail";
    /**
     * otc提交申述信息
     */
    public static final String API_OTC_OTCORDERAPPEAL = "Host/api/OTC/AppealOrder";
    /**
     * otc完成订单
     */
    public static final String API_OTC_OTCORDERCOMPLETE = "Host/api/OTC/CompleteOrder";
    /**
     * 取消otc交易
     */
    public static final String API_OTC_CANCEL = "Host/api/OTC/CancelOrder";
    /**
     * 转账记录
     */
    public static final String API_WALLET_WALLETTRANSFERLIST = "Host/api/Wallet/TransferList";

    /**
     * 获取转账配置
     */
    public static final String API_CONFIG_TRANSFEROUTCOINCONFIG = "Host/api/Wallet/TransferConfig";
    /**
     * 转账
     */
    public static final String API_WALLET_TRANSFEROUT = "Host/api/Wallet/TransferOut";
    /**
     * 添加助记词接口
     */
    public static final String API_USER_CREATEMNEMONIC = "Identity/Open/api/user/CreateMnemonic";
    /**
     * 查看用户地址是否绑定
     */
    public static final String API_OPEN_ISSUBADDRESS = "api/Open/IsSubAddress";
    /**
     * 绑定地址
     */
    public static final String API_USER_BINDADDRESS = "api/User/BindAddress";

    /**
     * 回填助记词
     */
    public static final String API_USER_BACKMNEMONIC = "Identity/api/User/BackMnemonic";
    /**
     * 查看我的交易记录
     */
    public static final String API_OTC_ORDERLIST = "Host/api/OTC/UserOrderList";
    /**
     * 查询我的订单详情
     */
    public static final String API_OTC_ORDERDETAIL = "Host/api/OTC/UserOrderDetail";

    /**
     * 用户邀请码验证
     */
    public static final String API_USER_VERIFYINVITE = "api/User/VerifyInviter";

    /**
     * 绑定邀请码
     */
    public static final String API_USER_BIND = "api/User/BindInviter";
    /**
     * Key for the inviter's invitation code, declared next to API_USER_BIND and
     * API_USER_VERIFYINVITE, the two inviter paths.
     */
    public static final String INVITERCODE = "inviterCode";
    /**
     * 查看邀请码
     */
    public static final String API_USER_INVITECODE = "Identity/api/User/InviteCode";

    /**
     * 获取usdt/cny
     */
    public static final String API_CONFIG_USDTCNY = "Host/Open/api/Config/usdtcny";

    /**
     * 获取是否上传状态
     */
    public static final String API_USER_ISUPLOADSOCIALACCOUNT = "Identity/api/User/IsUploadSocialAccount";

    /**
     * 修改社交密码
     */
    public static final String API_USER_CHANGESOCIALPASSWORD = "Identity/api/User/ChangeSocialPassword";
    /**
     * 获取钱包中币种的代码配制和名称配制
     */
    public static final String API_WALLET_COINEXCHANGELIST = "Host/api/Wallet/CoinExchangeList";
    /**
     * 流水和状态
     */
    public static final String API_CURRENT_SPOTS = "api/Current/spots";
    /**
     * 是否被拉黑
     */
    public static final String API_USER_ISBLACK = "api/User/IsBlack";
    /**
     * 升级成店主
     */
    public static final String API_USER_UPGRADETX = "api/User/UpgradeTx";
    /**
     * 我的邀请列表
     */
    public static final String API_USER_INVITELIST = "api/User/Member";
    /**
     * 获取用户基础数据
     */
    public static final String API_USER_GETUSERBASICINFO = "identity/api/User/BaseInfo";
    /**
     * 查看用户信息展示
     */
    public static final String API_USER_INFO = "api/User/Info";
    /**
     * 上传位置信息
     */
    public static final String API_USER_UPDATEUSERLOCATION = "identity/api/User/UpdateUserLocation";

}
