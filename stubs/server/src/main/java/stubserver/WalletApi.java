/*
 * Part of the stand-in server (stubs/server): the wallet endpoints (Host/api/Wallet/*). Overview with
 * CNY values from a fixed rate table, transfers with fees and records on both sides, the address book,
 * coin exchange at the rate table's price, pledge for a member level, red packets (random or fixed
 * split) with claims, and the open pages around them: the usdt price, the address check, the
 * announcement and the static pages (discovery, share). Amounts are BigDecimal with 8 places.
 */
package stubserver;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import static stubserver.IdentityApi.obj;
import static stubserver.StubServer.ok;

final class WalletApi {
    static final String WALLET_API = "Host/api/Wallet/";
    static final int SCALE = 8;
    /** CNY price of one coin. */
    static final Map<String, BigDecimal> CNY = new LinkedHashMap<>();
    /** Sending settings per coin, and exchange pairs (source + ">" + target); the fee is in feeCoin. */
    static final Map<String, Cfg> TRANSFER = new LinkedHashMap<>();
    static final Map<String, Cfg> PAIRS = new LinkedHashMap<>();
    /** Member levels 1..7 by pledge of PLEDGE_COIN: roleId, name, star level, pledge, invitees needed. */
    static final Object[][] ROLES = {
        {"R1", "一星会员", 1.5, 1000, 0}, {"R2", "二星会员", 2.0, 2000, 0}, {"R3", "三星会员", 2.5, 5000, 1},
        {"R4", "四星会员", 3.0, 10000, 2}, {"R5", "五星会员", 3.5, 20000, 3}, {"R6", "六星会员", 4.0, 50000, 5},
        {"R7", "七星会员", 5.0, 100000, 8}};
    static final String PLEDGE_COIN = "rupt";
    static final String RED_COIN = "rupt";
    static final BigDecimal RED_MIN = new BigDecimal("0.01");
    static final BigDecimal RED_MAX = new BigDecimal("10000");
    static final int RED_DAYS = 1;
    static final BigDecimal RUS_QUOTA = new BigDecimal("500");

    static {
        CNY.put("rupt", new BigDecimal("0.5"));
        CNY.put("rus", new BigDecimal("0.2"));
        CNY.put("usdt", new BigDecimal("7.2"));
        CNY.put("eth", new BigDecimal("12000"));
        TRANSFER.put("rupt", new Cfg("rupt", null, "rupt", 1, 5000, true, 0.001, 0.1, 10, 0));
        TRANSFER.put("rus", new Cfg("rus", null, "rus", 1, 0, false, 0, 0, 0, 1));
        Cfg usdt = new Cfg("usdt", null, "usdt", 5, 10000, false, 0, 0, 0, 0);
        usdt.tiers.add(obj("gWei", 20, "minFeeVol", 0.5, "maxFeeVol", 1.0, "minute", 30.0, "remark", "慢"));
        usdt.tiers.add(obj("gWei", 40, "minFeeVol", 1.0, "maxFeeVol", 2.0, "minute", 10.0, "remark", "推荐"));
        usdt.tiers.add(obj("gWei", 80, "minFeeVol", 2.0, "maxFeeVol", 4.0, "minute", 3.0, "remark", "快"));
        TRANSFER.put("usdt", usdt);
        TRANSFER.put("eth", new Cfg("eth", null, "eth", 0.01, 100, false, 0, 0, 0, 0.005));
        for (Cfg p : new Cfg[] {new Cfg("rupt", "usdt", "rupt", 10, 10000, true, 0.003, 0.5, 50, 0),
                new Cfg("rupt", "rus", "rupt", 1, 0, false, 0, 0, 0, 1), new Cfg("rus", "rupt", "rus", 1, 0, true, 0.002, 0.1, 0, 0),
                new Cfg("usdt", "rupt", "usdt", 1, 5000, false, 0, 0, 0, 0.5)}) {
            PAIRS.put(p.coin + ">" + p.target, p);
        }
    }

    /** Limits and fee of a transfer (target null) or an exchange pair. */
    static final class Cfg {
        final String coin, target, feeCoin;
        final double min, max, rate, minFee, maxFee, staticFee;
        final boolean byRate;
        final List<Map<String, Object>> tiers = new ArrayList<>();

        Cfg(String coin, String target, String feeCoin, double min, double max, boolean byRate, double rate, double minFee,
                double maxFee, double staticFee) {
            this.coin = coin;
            this.target = target;
            this.feeCoin = feeCoin;
            this.min = min;
            this.max = max;
            this.byRate = byRate;
            this.rate = rate;
            this.minFee = minFee;
            this.maxFee = maxFee;
            this.staticFee = staticFee;
        }

        /** The app's rule: amount × rate raised to minFee and capped at maxFee (when > 0), or the fixed fee. */
        BigDecimal fee(BigDecimal vol) {
            if (!byRate) {
                return bd(staticFee);
            }
            BigDecimal f = vol.multiply(bd(rate));
            f = f.signum() > 0 && f.compareTo(bd(minFee)) < 0 ? bd(minFee) : f;
            return (maxFee > 0 && f.compareTo(bd(maxFee)) > 0 ? bd(maxFee) : f).setScale(SCALE, RoundingMode.UP);
        }

        void limits(BigDecimal vol) {
            if (min > 0 && vol.compareTo(bd(min)) < 0) {
                throw new Refusal("AmountTooSmall", "最小数量" + bd(min).stripTrailingZeros().toPlainString());
            }
            if (max > 0 && vol.compareTo(bd(max)) > 0) {
                throw new Refusal("AmountTooLarge", "最大数量" + bd(max).stripTrailingZeros().toPlainString());
            }
        }

        Map<String, Object> json() {
            Map<String, Object> m = obj("accountName", coin);
            if (target != null) {
                m.put("targetAccountName", target);
            }
            m.putAll(obj("minTransferVol", min, "maxTransferVol", max, "feeAccountName", feeCoin, "feeRate", rate,
                    "minFee", minFee, "maxFee", maxFee, "staticFee", staticFee, "disableStaticFee", byRate));
            if (target == null) {
                m.put("gWeiConfigs", tiers);
            }
            return m;
        }
    }

    /** One side of a transfer, as the app's TransferBean. */
    static final class Transfer {
        transient Data.Account owner;
        String transferId, fromAddress, toAddress, txid;
        double vol, feeVol;
        int timeStamp;
        String accountName, feeAccountName, transferStatus, transferType;
        Object transferRemark;
    }

    /** One exchange order, as the app's exchange record; mark is set per listed coin. */
    static final class Exchange implements Cloneable {
        transient Data.Account owner;
        String exchangeOrderId, userId, accountName, targetAccountName;
        double targetVol, vol, exchangePrice, feeRate;
        String feeAccountName;
        double feeVol;
        String orderStatus, remark, mark;
        int timeStamp;

        Exchange marked(String coin) {
            try {
                Exchange e = (Exchange) clone();
                e.mark = coin.equals(accountName) ? "-" : "+";
                return e;
            } catch (CloneNotSupportedException x) {
                throw new IllegalStateException(x);
            }
        }
    }

    static final class Addr {
        transient String coin;
        String receiveAddress, remark;
    }

    static final class Packet {
        String orderId, orderType, title, roomId, nickName;
        Data.Account sender;
        BigDecimal total;
        int time;
        final List<BigDecimal> shares = new ArrayList<>();
        final List<Claim> claims = new ArrayList<>();

        boolean finished() {
            return claims.size() >= shares.size();
        }

        Claim claimOf(Data.Account a) {
            for (Claim c : claims) {
                if (c.who == a) {
                    return c;
                }
            }
            return null;
        }
    }

    static final class Claim {
        Data.Account who;
        String nickName;
        BigDecimal vol;
        int time;
    }

    /** What only these endpoints keep, per server; records are kept oldest first. */
    static final class State {
        final List<Transfer> transfers = new ArrayList<>();
        final List<Exchange> exchanges = new ArrayList<>();
        final Map<String, Packet> packets = new LinkedHashMap<>();
        final Map<Data.Account, List<Addr>> book = new HashMap<>();
        final Map<Data.Account, BigDecimal> pledged = new HashMap<>();
        final Map<Data.Account, BigDecimal> quota = new HashMap<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        final Random random = new Random();
        int seq = 1000;
        byte[] noticeImage;

        String id(String prefix) {
            return prefix + (++seq);
        }
    }

    private WalletApi() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        State st = new State();
        seed(data, st);

        server.route(WALLET_API + "WalletOverview", c -> {
            Data.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (String coin : Data.COINS) {
                BigDecimal avail = a.balance(coin);
                list.add(obj("address", a.addresses.get(coin), "disableTransferout", !TRANSFER.containsKey(coin),
                        "disableRecharge", false, "cny", avail.multiply(CNY.get(coin)).setScale(2, RoundingMode.DOWN).doubleValue(),
                        "availableAsset", avail.doubleValue(), "frozenAsset", a.frozen.getOrDefault(coin, BigDecimal.ZERO).doubleValue(),
                        "accountName", coin, "disableExchange", pairs(coin).isEmpty()));
            }
            return ok(list);
        });
        server.route("Host/Open/api/Config/usdtcny", c -> ok(CNY.get("usdt").doubleValue()));
        server.route("api/Open/IsSubAddress", c -> {
            if (data.byAddress(c.need("address")) == null) {
                throw new Refusal("NotSubAddress", "非平台地址");
            }
            return ok(null);
        });

        server.route(WALLET_API + "TransferConfig", c -> {
            c.user();
            List<Object> list = new ArrayList<>();
            TRANSFER.values().forEach(t -> list.add(t.json()));
            return ok(list);
        });
        server.route(WALLET_API + "TransferList", c -> {
            Data.Account a = c.user();
            String coin = lower(c.param("accountName"));
            String type = c.param("transferType");
            return ok(page("transfer", newest(st.transfers, t -> t.owner == a && (coin == null || coin.equals(t.accountName))
                    && (type == null || type.trim().isEmpty() || type.equals(t.transferType))), c));
        });
        server.route(WALLET_API + "TransferOut", c -> {
            Data.Account a = c.user();
            String coin = coin(c.need("accountName"));
            Cfg cfg = TRANSFER.get(coin);
            if (cfg == null) {
                throw new Refusal("CoinNotSupport", "该币种暂不支持转账");
            }
            BigDecimal vol = amount(c, "vol");
            String to = c.need("toAddress");
            IdentityApi.checkTrade(a, c.param("tradePassword"));
            cfg.limits(vol);
            Data.Account dest = data.byAddress(to);
            if (to.equals(a.addresses.get(coin))) {
                throw new Refusal("AddressError", "不能转给自己");
            }
            if (to.length() < 10 || dest != null && !to.equals(dest.addresses.get(coin))) {
                throw new Refusal("AddressError", "地址与币种不符");
            }
            BigDecimal fee = cfg.fee(vol);
            if (!cfg.tiers.isEmpty()) {
                int gwei = c.intParam("gWei", 0);
                fee = null;
                for (Map<String, Object> t : cfg.tiers) {
                    fee = t.get("gWei").equals(gwei) ? bd((Double) t.get("maxFeeVol")) : fee;
                }
                if (fee == null) {
                    throw new Refusal("ParamError", "手续费档位错误");
                }
            }
            if (cfg.feeCoin.equals(coin) ? a.balance(coin).compareTo(vol.add(fee)) < 0
                    : a.balance(coin).compareTo(vol) < 0 || a.balance(cfg.feeCoin).compareTo(fee) < 0) {
                throw new Refusal("BalanceNotEnough", "余额不足");
            }
            a.credit(coin, vol.negate());
            a.credit(cfg.feeCoin, fee.negate());
            if (dest != null) {
                dest.credit(coin, vol);
            }
            String remark = c.param("transferRemark");
            transfer(st, a, to, dest, coin, vol, fee, cfg.feeCoin, remark == null ? "" : remark.trim(), now());
            return ok(null);
        });

        server.route(WALLET_API + "UserReceiveAddressList", c -> {
            Data.Account a = c.user();
            String coin = lower(c.param("accountName"));
            List<Addr> list = new ArrayList<>();
            for (Addr e : st.book.getOrDefault(a, Collections.emptyList())) {
                if (coin == null || coin.equals(e.coin)) {
                    list.add(e);
                }
            }
            return ok(list);
        });
        server.route(WALLET_API + "UserReceiveAddress", c -> {
            Data.Account a = c.user();
            String coin = coin(c.need("accountName"));
            String address = c.need("receiveAddress");
            if (address.length() < 2 || address.length() > 128) {
                throw new Refusal("AddressError", "地址格式错误");
            }
            List<Addr> list = st.book.computeIfAbsent(a, k -> new ArrayList<>());
            for (Addr e : list) {
                if (e.coin.equals(coin) && e.receiveAddress.equals(address)) {
                    throw new Refusal("AddressExist", "地址已存在");
                }
            }
            String remark = c.param("remark");
            list.add(addr(coin, address, remark == null ? "" : remark.trim()));
            return ok(null);
        });
        server.route(WALLET_API + "DeleteReceiveAddress", c -> {
            Data.Account a = c.user();
            String coin = coin(c.need("accountName"));
            String address = c.need("receiveAddress");
            if (!st.book.getOrDefault(a, new ArrayList<>()).removeIf(e -> e.coin.equals(coin) && e.receiveAddress.equals(address))) {
                throw new Refusal("AddressNotExist", "地址不存在");
            }
            return ok(null);
        });

        server.route(WALLET_API + "ExchangeConfig", c -> {
            Data.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (Cfg p : pairs(coin(c.need("accountName")))) {
                Map<String, Object> m = p.json();
                m.put("avaiablance", a.balance(p.target).doubleValue());
                list.add(m);
            }
            return ok(list);
        });
        server.route(WALLET_API + "RUSExRUPTQuota", c -> ok(st.quota.getOrDefault(c.user(), RUS_QUOTA).doubleValue()));
        server.route(WALLET_API + "CoinExchange", c -> {
            Data.Account a = c.user();
            Cfg p = PAIRS.get(lower(c.need("sourceAccountName")) + ">" + lower(c.need("targetAccountName")));
            if (p == null) {
                throw new Refusal("ExchangeNotSupport", "不支持该币种兑换");
            }
            BigDecimal vol = amount(c, "vol");
            IdentityApi.checkTrade(a, c.param("tradePassword"));
            p.limits(vol);
            boolean quoted = p.coin.equals("rus") && p.target.equals("rupt");
            BigDecimal left = st.quota.getOrDefault(a, RUS_QUOTA);
            if (quoted && vol.compareTo(left) > 0) {
                throw new Refusal("QuotaNotEnough", "闪兑额度不足");
            }
            BigDecimal fee = p.fee(vol);
            if (vol.compareTo(fee) <= 0) {
                throw new Refusal("AmountTooSmall", "数量不足以支付手续费");
            }
            a.credit(p.coin, vol.negate());
            BigDecimal price = CNY.get(p.coin).divide(CNY.get(p.target), SCALE, RoundingMode.DOWN);
            BigDecimal got = vol.subtract(fee).multiply(price).setScale(SCALE, RoundingMode.DOWN);
            a.credit(p.target, got);
            if (quoted) {
                st.quota.put(a, left.subtract(vol));
            }
            exchange(st, a, p, vol, fee, got, price, now());
            return ok(null);
        });
        server.route(WALLET_API + "CoinExchangeList", c -> {
            Data.Account a = c.user();
            String coin = coin(c.need("accountName"));
            List<Exchange> list = new ArrayList<>();
            for (Exchange e : newest(st.exchanges, e -> e.owner == a && (coin.equals(e.accountName) || coin.equals(e.targetAccountName)))) {
                list.add(e.marked(coin));
            }
            return ok(page("transfer", list, c));
        });

        server.route(WALLET_API + "UserRole", c -> {
            Data.Account a = c.user();
            BigDecimal staked = st.pledged.getOrDefault(a, BigDecimal.ZERO);
            Map<String, Object> info = role(Math.max(1, Math.min(ROLES.length, a.level)));
            if (a.level <= 0) {
                info.putAll(obj("level", 0, "roleId", "", "roleName", "普通会员", "starLevel", 1.0));
            }
            info.putAll(obj("pledgeVol", staked.doubleValue(), "isRedeem", staked.signum() > 0,
                    "pledgeStatus", staked.signum() > 0 ? "success" : "none", "inviterCount", data.invitees(a).size()));
            Map<String, Object> next = role(Math.min(ROLES.length, Math.max(0, a.level) + 1));
            next.putAll(obj("isRedeem", false, "pledgeStatus", "none"));
            return ok(obj("info", info, "recommend", next));
        });
        server.route(WALLET_API + "PledgeConfig", c -> {
            Data.Account a = c.user();
            boolean staked = st.pledged.getOrDefault(a, BigDecimal.ZERO).signum() > 0;
            List<Object> list = new ArrayList<>();
            for (int level = 1; level <= ROLES.length; level++) {
                Map<String, Object> m = role(level);
                m.putAll(obj("accountName", PLEDGE_COIN, "isAchieve", level <= a.level, "isRedeem", staked && level == a.level));
                list.add(m);
            }
            return ok(list);
        });
        server.route(WALLET_API + "PledgeOrder", c -> {
            Data.Account a = c.user();
            String roleId = c.need("roleId");
            int level = 0;
            for (int i = 0; i < ROLES.length; i++) {
                level = ROLES[i][0].equals(roleId) ? i + 1 : level;
            }
            if (level == 0) {
                throw new Refusal("RoleNotExist", "等级不存在");
            }
            IdentityApi.checkTrade(a, c.param("tradePassword"));
            if (level <= a.level) {
                throw new Refusal("LevelError", "只能质押更高的等级");
            }
            if (data.invitees(a).size() < (Integer) ROLES[level - 1][4]) {
                throw new Refusal("InviterNotEnough", "邀请人数不足");
            }
            BigDecimal staked = st.pledged.getOrDefault(a, BigDecimal.ZERO);
            BigDecimal more = bd((Integer) ROLES[level - 1][3]).subtract(staked);
            a.credit(PLEDGE_COIN, more.negate());
            a.frozen.put(PLEDGE_COIN, a.frozen.getOrDefault(PLEDGE_COIN, BigDecimal.ZERO).add(more));
            st.pledged.put(a, staked.add(more));
            a.level = level;
            return ok(null);
        });
        server.route(WALLET_API + "CancePledgeOrder", c -> {
            Data.Account a = c.user();
            IdentityApi.checkTrade(a, c.param("tradePassword"));
            BigDecimal staked = st.pledged.getOrDefault(a, BigDecimal.ZERO);
            if (staked.signum() <= 0) {
                throw new Refusal("PledgeNotExist", "没有可赎回的质押");
            }
            a.frozen.put(PLEDGE_COIN, a.frozen.getOrDefault(PLEDGE_COIN, BigDecimal.ZERO).subtract(staked).max(BigDecimal.ZERO));
            a.credit(PLEDGE_COIN, staked);
            st.pledged.remove(a);
            a.level = 0;
            return ok(null);
        });

        server.route(WALLET_API + "LuckyMoneyConfig", c -> ok(obj("expriedDays", RED_DAYS, "minVolPerFriend", RED_MIN.doubleValue(),
                "accountName", RED_COIN, "maxVol", RED_MAX.doubleValue())));
        server.route(WALLET_API + "CreateLuckyMoney", c -> {
            Data.Account a = c.user();
            String type = c.need("orderType");
            if (!type.equals("random") && !type.equals("static")) {
                throw new Refusal("ParamError", "红包类型错误");
            }
            String title = c.need("title");
            int count = c.intParam("count", 0);
            BigDecimal total = amount(c, "totalVol");
            if (count < 1 || count > 1000) {
                throw new Refusal("CountError", "红包个数错误");
            }
            IdentityApi.checkTrade(a, c.param("tradePassword"));
            if (total.compareTo(RED_MAX) > 0) {
                throw new Refusal("AmountTooLarge", "红包总额最高" + RED_MAX.toPlainString() + "个RUPT");
            }
            if (total.compareTo(RED_MIN.multiply(bd(count))) < 0) {
                throw new Refusal("AmountTooSmall", "单个红包额度太小");
            }
            a.credit(RED_COIN, total.negate());
            String nick = IdentityApi.first(c, "nickName");
            Packet p = packet(st, a, nick == null ? a.nickname : nick, type, title, c.param("roomId"), total, count, st.random, now());
            return ok(obj("orderId", p.orderId));
        });
        server.route(WALLET_API + "RecvLuckyMoney", c -> {
            Data.Account a = c.user();
            Packet p = st.packets.get(c.need("orderId"));
            if (p == null) {
                throw new Refusal("LuckyMoneyNotExist", "红包不存在");
            }
            // One claim each while shares are left; a claimer or the sender opening it again gets the detail.
            if (p.claimOf(a) == null && p.finished() && p.sender != a) {
                throw new Refusal("LuckyMoneyFinish", "红包已领完");
            }
            if (p.claimOf(a) == null && !p.finished()) {
                String nick = IdentityApi.first(c, "nickName");
                claim(p, a, nick == null ? a.nickname : nick, now());
                a.credit(RED_COIN, p.claimOf(a).vol);
            }
            List<Object> list = new ArrayList<>();
            for (Claim k : p.claims) {
                list.add(obj("userName", k.who.name, "nickName", k.nickName, "vol", k.vol.doubleValue(), "timeStamp", k.time, "isSelf", k.who == a));
            }
            Map<String, Object> order = obj("orderType", p.orderType, "luckyCount", p.shares.size(), "luckyTitle", p.title,
                    "timeStamp", p.time, "accountName", RED_COIN, "totalVol", p.total.doubleValue(), "recvCount", p.claims.size(),
                    "userName", p.sender.name, "orderId", p.orderId, "isSelf", p.sender == a);
            return ok(obj("order", order, "recv", obj("totalCount", list.size(), "totalPage", 1, "list", list)));
        });
        server.route(WALLET_API + "RecvLuckMoneyList", c -> redList(st, c.user(), false, c));
        server.route(WALLET_API + "SendLuckMoneyList", c -> redList(st, c.user(), true, c));

        server.route("Host/Message/SearchAnnouncement", c -> {
            if (st.notices.isEmpty()) {
                throw new Refusal("NoData", "暂无公告");
            }
            Map<String, Object> n = new LinkedHashMap<>(st.notices.get(st.notices.size() - 1));
            n.put("image", IdentityApi.base(c) + n.get("image"));
            n.put("url", IdentityApi.base(c) + n.get("url"));
            return ok(n);
        });
        server.route("static/notice.png", c -> st.noticeImage);
        server.route("static/discovery.html", c -> discovery(c, data));
        server.route("static/share.html", c -> page("分享", "<p>邀请好友一起使用钱包。</p>\n" + exchangeLink(c, data)
                + "<p><a id=\"goback\" href=\"" + IdentityApi.base(c) + "static/share.html?action=goback\">返回</a></p>\n"));
    }

    /**
     * Seeded history: a few transfers, exchanges, red packets, address book entries and the pledge of
     * accounts seeded with a level (its stake shown as frozen). Balances are left as Data seeds them.
     */
    private static void seed(Data data, State st) {
        Data.Account alice = data.byName("alice"), bob = data.byName("bob"), carol = data.byName("carol"), dave = data.byName("dave");
        if (alice == null || bob == null || carol == null || dave == null) {
            return;
        }
        int t = now() - 5 * 86400;
        transfer(st, bob, alice.addresses.get("rupt"), alice, "rupt", bd(100), bd(0.1), "rupt", "", t);
        transfer(st, alice, carol.addresses.get("usdt"), carol, "usdt", bd(50), bd(2), "usdt", "", t + 3600);
        transfer(st, carol, bob.addresses.get("rus"), bob, "rus", bd(20), bd(1), "rus", "", t + 7200);
        transfer(st, alice, "eth_0x7f3a9c21d05e8b46", null, "eth", bd(0.5), bd(0.005), "eth", "", t + 86400);
        transfer(st, dave, alice.addresses.get("rupt"), alice, "rupt", bd(30), bd(0.1), "rupt", "", t + 90000);
        for (Object[] x : new Object[][] {{alice, "rupt>usdt", 100}, {alice, "usdt>rupt", 10}, {bob, "rupt>rus", 50}}) {
            Cfg p = PAIRS.get(x[1]);
            BigDecimal vol = bd((Integer) x[2]), fee = p.fee(vol);
            BigDecimal price = CNY.get(p.coin).divide(CNY.get(p.target), SCALE, RoundingMode.DOWN);
            exchange(st, (Data.Account) x[0], p, vol, fee, vol.subtract(fee).multiply(price).setScale(SCALE, RoundingMode.DOWN), price,
                    t += 3600);
        }
        Random r = new Random(7);
        Packet p1 = packet(st, bob, bob.nickname, "random", "恭喜发财", "!room1:" + Data.DOMAIN, bd(6), 3, r, t += 3600);
        claim(p1, alice, alice.nickname, t + 60);
        Packet p2 = packet(st, alice, alice.nickname, "static", "大吉大利，今晚吃鸡", "!room1:" + Data.DOMAIN, bd(2), 2, r, t += 3600);
        claim(p2, bob, bob.nickname, t + 60);
        Packet p3 = packet(st, carol, carol.nickname, "random", "先到先得", "!room2:" + Data.DOMAIN, bd(1), 1, r, t += 3600);
        claim(p3, dave, dave.nickname, t + 60);
        // Enough of alice's rupt history for two pages; added last so the ids above stay as they were.
        for (int i = 1; i <= 10; i++) {
            transfer(st, alice, bob.addresses.get("rupt"), bob, "rupt", bd(i), bd(0.1), "rupt", "", now() - 3 * 86400 + 60 * i);
        }
        st.book.computeIfAbsent(alice, k -> new ArrayList<>()).add(addr("rupt", bob.addresses.get("rupt"), "bob"));
        st.book.get(alice).add(addr("usdt", carol.addresses.get("usdt"), "carol"));
        st.book.computeIfAbsent(bob, k -> new ArrayList<>()).add(addr("rupt", alice.addresses.get("rupt"), "alice"));
        for (Data.Account a : data.accounts) {
            if (a.level > 0 && a.level <= ROLES.length) {
                BigDecimal v = bd((Integer) ROLES[a.level - 1][3]);
                st.pledged.put(a, v);
                a.frozen.put(PLEDGE_COIN, a.frozen.getOrDefault(PLEDGE_COIN, BigDecimal.ZERO).add(v));
            }
        }
        st.notices.add(obj("id", "1", "image", "static/notice.png", "url", "static/share.html"));
        try {
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF5A623));
            g.fillRect(0, 0, 64, 32);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            st.noticeImage = out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records a transfer: the sender's side (when an account) and the receiver's (when one). */
    private static void transfer(State st, Data.Account from, String to, Data.Account dest, String coin, BigDecimal vol,
            BigDecimal fee, String feeCoin, String remark, int time) {
        String id = st.id("T");
        String txid = "0x" + Integer.toHexString(Math.abs((id + to + time).hashCode())) + Long.toHexString(time);
        for (Data.Account side : new Data.Account[] {from, dest}) {
            if (side == null) {
                continue;
            }
            Transfer t = new Transfer();
            t.owner = side;
            t.transferId = id;
            t.fromAddress = from.addresses.get(coin);
            t.toAddress = to;
            t.txid = txid;
            t.vol = vol.doubleValue();
            t.feeVol = side == from ? fee.doubleValue() : 0;
            t.timeStamp = time;
            t.accountName = coin;
            t.feeAccountName = feeCoin;
            t.transferStatus = dest != null ? "success" : "waiting";
            t.transferType = side == from ? "transferout" : "transferin";
            t.transferRemark = remark;
            st.transfers.add(t);
        }
    }

    private static void exchange(State st, Data.Account a, Cfg p, BigDecimal vol, BigDecimal fee, BigDecimal got, BigDecimal price, int time) {
        Exchange e = new Exchange();
        e.owner = a;
        e.exchangeOrderId = st.id("E");
        e.userId = a.userId;
        e.accountName = p.coin;
        e.targetAccountName = p.target;
        e.vol = vol.doubleValue();
        e.targetVol = got.doubleValue();
        e.exchangePrice = price.doubleValue();
        e.feeRate = p.byRate ? p.rate : 0;
        e.feeAccountName = p.feeCoin;
        e.feeVol = fee.doubleValue();
        e.orderStatus = "success";
        e.remark = "";
        e.mark = "-";
        e.timeStamp = time;
        st.exchanges.add(e);
    }

    /** A new packet split into count shares: equal ("static"), or random ones of at least RED_MIN. */
    private static Packet packet(State st, Data.Account a, String nick, String type, String title, String roomId, BigDecimal total,
            int count, Random r, int time) {
        Packet p = new Packet();
        p.orderId = st.id("LM");
        p.orderType = type;
        p.title = title;
        p.roomId = roomId;
        p.nickName = nick;
        p.sender = a;
        p.total = total;
        p.time = time;
        BigDecimal left = total;
        for (int i = count; i > 1; i--) {
            BigDecimal share;
            if (type.equals("static")) {
                share = total.divide(bd(count), SCALE, RoundingMode.DOWN);
            } else {
                BigDecimal cap = left.multiply(bd(2)).divide(bd(i), 2, RoundingMode.DOWN).min(left.subtract(RED_MIN.multiply(bd(i - 1))));
                share = RED_MIN.add(cap.subtract(RED_MIN).multiply(bd(r.nextDouble()))).setScale(2, RoundingMode.DOWN).max(RED_MIN);
            }
            p.shares.add(share);
            left = left.subtract(share);
        }
        p.shares.add(left);
        st.packets.put(p.orderId, p);
        return p;
    }

    private static void claim(Packet p, Data.Account a, String nick, int time) {
        Claim k = new Claim();
        k.who = a;
        k.nickName = nick;
        k.vol = p.shares.get(p.claims.size());
        k.time = time;
        p.claims.add(k);
    }

    /** Received (claims) or sent (packets) red packets, newest first, with the totals the header shows. */
    private static Object redList(State st, Data.Account a, boolean sent, Call c) {
        List<Object> list = new ArrayList<>();
        BigDecimal recvTotal = BigDecimal.ZERO, sendTotal = BigDecimal.ZERO;
        int best = 0;
        List<Packet> packets = new ArrayList<>(st.packets.values());
        Collections.reverse(packets);
        for (Packet p : packets) {
            Claim k = p.claimOf(a);
            if (k != null) {
                recvTotal = recvTotal.add(k.vol);
                boolean max = p.orderType.equals("random") && p.finished() && p.shares.size() > 1;
                for (Claim o : p.claims) {
                    max &= o.vol.compareTo(k.vol) <= 0;
                }
                best += max ? 1 : 0;
            }
            if (p.sender == a) {
                sendTotal = sendTotal.add(p.total);
            }
            if (sent ? p.sender == a : k != null) {
                list.add(obj("orderType", p.orderType, "luckyCount", p.shares.size(), "luckyTitle", p.title,
                        "timeStamp", sent ? p.time : k.time, "accountName", RED_COIN, "userName", p.sender.name,
                        "totalVol", p.total.doubleValue(), "vol", (sent ? p.total : k.vol).doubleValue(), "orderId", p.orderId,
                        "recvCount", p.claims.size(), "isSelf", p.sender == a, "nickName", p.nickName));
            }
        }
        Map<String, Object> m = obj("recvTotalVol", recvTotal.doubleValue(), "sendTotalVol", sendTotal.doubleValue(), "maxVolCount", best);
        m.putAll(page("list", list, c));
        return ok(m);
    }

    /** Role of a level 1..7 as UseRoleEntity/PledgeConfigEntity show it. */
    private static Map<String, Object> role(int level) {
        Object[] r = ROLES[level - 1];
        return obj("level", level, "roleId", r[0], "roleName", r[1], "starLevel", r[2], "pledgeVol", ((Integer) r[3]).doubleValue(),
                "inviterCount", r[4]);
    }

    private static String discovery(Call c, Data data) {
        String base = IdentityApi.base(c);
        String share = URLEncoder.encode(base + "static/share.html", StandardCharsets.UTF_8);
        String token = c.param("token") == null ? null : URLEncoder.encode(c.param("token"), StandardCharsets.UTF_8);
        // The trade page hands back the first room the account has joined; the app appends
        // "?token=..." to this url, so the room id is followed by another parameter.
        Data.Account a = pageAccount(c, data);
        String room = null;
        for (Homeserver.Room r : Homeserver.rooms(data).values()) {
            room = room == null && a != null && "join".equals(r.members.get(a.userId)) ? r.id : room;
        }
        String otc = room == null ? share : URLEncoder.encode(base + "static/share.html?roomid=" + room + "&page=otc", StandardCharsets.UTF_8);
        return page("发现", "<ul>\n"
                + "<li><a id=\"dapp\" href=\"dappurl://?url=" + share + "\">DApp</a></li>\n"
                + "<li><a id=\"static\" href=\"staticurl://?url=" + share + "\">帮助中心</a></li>\n"
                + "<li><a id=\"newdapp\" href=\"newdappurl://?url=" + otc + "\">场外交易</a></li>\n"
                + "<li><a id=\"share\" href=\"" + base + "static/share.html" + (token == null ? "" : "?token=" + token) + "\">分享</a></li>\n"
                + "</ul>\n");
    }

    /** The account behind the page's token (wallet or chat token), or null. */
    private static Data.Account pageAccount(Call c, Data data) {
        String token = c.param("token");
        Data.Account a = token == null ? null : data.byWalletToken(token.replaceFirst("(?i)^bearer\\s*", "").trim());
        return a != null || token == null ? a : data.byChatToken(token);
    }

    /** The exchange link, with the usdt balance of the account behind the page's token (0 without one). */
    private static String exchangeLink(Call c, Data data) {
        Data.Account a = pageAccount(c, data);
        BigDecimal balance = a == null ? BigDecimal.ZERO : a.balance("usdt");
        return "<a id=\"exchange\" href=\"exchange://?coinname=usdt&targetcoinname=rupt&balance="
                + balance.stripTrailingZeros().toPlainString() + "\">USDT 闪兑 RUPT</a>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head>\n<body>\n<h3>" + title + "</h3>\n" + body + "</body></html>\n";
    }

    private static Addr addr(String coin, String address, String remark) {
        Addr e = new Addr();
        e.coin = coin;
        e.receiveAddress = address;
        e.remark = remark;
        return e;
    }

    private static List<Cfg> pairs(String coin) {
        List<Cfg> out = new ArrayList<>();
        for (Cfg p : PAIRS.values()) {
            if (p.coin.equals(coin)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The items that match, newest first. */
    private static <T> List<T> newest(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (keep.test(all.get(i))) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    /** {totalCount, totalPage, key: the page} for the request's pageNo (1-based) and pageSize. */
    private static Map<String, Object> page(String key, List<?> all, Call c) {
        int size = c.intParam("pageSize", 10);
        Map<String, Object> m = obj("totalCount", all.size(), "totalPage", Data.totalPages(all.size(), size));
        m.put(key, Data.page(all, c.intParam("pageNo", 1), size));
        return m;
    }

    private static String coin(String name) {
        String coin = lower(name);
        if (!CNY.containsKey(coin)) {
            throw new Refusal("CoinNotExist", "币种不存在");
        }
        return coin;
    }

    private static String lower(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim().toLowerCase();
    }

    /** A positive amount parameter, at most 8 places. */
    private static BigDecimal amount(Call c, String name) {
        try {
            BigDecimal v = new BigDecimal(c.need(name));
            if (v.signum() > 0 && v.stripTrailingZeros().scale() <= SCALE) {
                return v.setScale(SCALE, RoundingMode.UNNECESSARY);
            }
        } catch (NumberFormatException | ArithmeticException e) {
            // refused below
        }
        throw new Refusal("AmountError", "数量错误");
    }

    private static BigDecimal bd(double v) {
        return BigDecimal.valueOf(v);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
