/*
 * Part of the stand-in server (stubs/server): the invitation team (api/User/Member) and the game-agent
 * endpoints (api/Game/*). It keeps, per server, a node for each account (agent level, level rate,
 * rebate mode, side and side rate), the game periods (the last one open) and one bill per node and
 * period, with seeded bets. Every figure is computed from the bets and the node's rates: live rates
 * for the open period, the rates held when a period closed for the others.
 *
 * Rates are fractions (0.05 = 5%). Bill figures, for bets of (amount, result; result > 0 = won):
 *   count = bets, betAmount = sum of amounts, resultAmount = sum of results,
 *   rolling = amounts of the bets the side counts (double: all, single_w: won, single_l: lost),
 *   rollingAmount = rolling * sideRate, payRolling = rollingAmount * (1 - TAX),
 *   backRate = levelRate in rebate mode (isBack) else 0, backAmount = betAmount * backRate,
 *   payLevel = (isBack ? 0 : -resultAmount * levelRate) * (1 - TAX),
 *   realResult = resultAmount + rollingAmount + backAmount, totalResult = payRolling + payLevel + backAmount.
 * A bill is cleared twice over: by its own account (userClean) and by that account's inviter
 * (inviterClean; always true for an account nobody invited). Only bills of closed periods clear.
 */
package stubserver;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GameApi {

    /** Upper limits of what an agent may give an invitee, as api/Game/NodeConfig reports them. */
    static final double LEVEL_RATE = 0.6, BACK_RATE = 0.03, DOUBLE_RATE = 0.01, SINGLE_L_RATE = 0.012, SINGLE_W_RATE = 0.015;
    /** Taken from commissions before they are paid. */
    static final double TAX = 0.1;
    /** Level codes, lowest first. */
    static final List<Integer> LEVELS = Arrays.asList(0, 1, 2, 3, 4, 5, 100, 101, 102);
    static final List<String> ROOMS = Arrays.asList("baccarat-1", "dragon-tiger-1");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Seed, one line per account: level levelRate isBack side sideRate, then per period (1, 2, 3)
     * its bets as amount:result. "-" is no side.
     */
    static final String[] SEED = {
        "alice 102 0.5 false double 0.01 | 200:-200 100:95 | 300:285 | 150:-150",
        "bob 5 0.3 false single_w 0.015 | 100:-100 100:-100 50:47.5 | 400:380 200:-200 | 120:114 80:-80",
        "carol 2 0.02 true single_l 0.008 | 60:57 40:-40 | 500:-500 | 100:-100 100:95 100:-100",
        "dave 0 0 false - 0 | 20:-20 | 30:28.5 30:-30 | 50:47.5",
        "eve 1 0.1 false double 0.005 | 80:-80 | 80:76 |",
    };

    static final class Node {
        int level;
        double levelRate;
        boolean isBack;
        String side = "";
        double sideRate;
        String joined;

        Node copy() {
            Node n = new Node();
            n.level = level;
            n.levelRate = levelRate;
            n.isBack = isBack;
            n.side = side;
            n.sideRate = sideRate;
            n.joined = joined;
            return n;
        }
    }

    static final class Period {
        final int id;
        final boolean open;

        Period(int id, boolean open) {
            this.id = id;
            this.open = open;
        }
    }

    static final class Bill {
        int id;
        Data.Account account;
        Period period;
        final List<double[]> bets = new ArrayList<>();
        Node rates;                     // the node's rates when the period closed; null while open
        boolean userClean, inviterClean;
    }

    private final StubServer server;
    private final Data data;
    private final Map<Data.Account, Node> nodes = new HashMap<>();
    private final List<Period> periods = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private int nextBill = 1;

    private GameApi(StubServer server) {
        this.server = server;
        this.data = server.data;
        for (int i = 0; i < data.accounts.size(); i++) {
            node(data.accounts.get(i)).joined = String.format("2024-01-%02d 10:00:00", i + 1);
        }
        periods.add(new Period(1, false));
        periods.add(new Period(2, false));
        periods.add(new Period(3, true));
        for (String line : SEED) {
            String[] parts = line.split("\\|", -1);
            String[] f = parts[0].trim().split(" ");
            Data.Account a = data.byName(f[0]);
            if (a == null) {
                continue;
            }
            Node n = node(a);
            n.level = Integer.parseInt(f[1]);
            n.levelRate = Double.parseDouble(f[2]);
            n.isBack = Boolean.parseBoolean(f[3]);
            n.side = f[4].equals("-") ? "" : f[4];
            n.sideRate = Double.parseDouble(f[5]);
            for (int p = 0; p < periods.size(); p++) {
                Bill b = bill(a, periods.get(p), true);
                for (String bet : parts[p + 1].trim().split("\\s+")) {
                    if (!bet.isEmpty()) {
                        String[] x = bet.split(":");
                        b.bets.add(new double[] {Double.parseDouble(x[0]), Double.parseDouble(x[1])});
                    }
                }
            }
        }
        // Period 1 is cleared on both sides; in period 2 only bob has cleared his own bill.
        for (Bill b : bills) {
            b.userClean = b.inviterClean = b.period.id == 1;
            if (b.period.id == 2 && b.account.name.equals("bob")) {
                b.userClean = true;
            }
        }
    }

    static void register(StubServer server) {
        GameApi g = new GameApi(server);
        server.route("api/User/Member", g::member);
        server.route("api/Game/DownNodeInfo", g::downNodeInfo);
        server.route("api/Game/NodeConfig", c -> StubServer.ok(map("level_rate", LEVEL_RATE, "back_rate", BACK_RATE,
                "double_rate", DOUBLE_RATE, "single_l_rate", SINGLE_L_RATE, "single_w_rate", SINGLE_W_RATE)));
        server.route("api/Game/SetLevel", g::setLevel);
        server.route("api/Game/SetSide", g::setLevel);
        server.route("api/Game/MyNode", g::myNode);
        server.route("api/Game/DownNodeList", g::downNodeList);
        server.route("api/Game/DownPeriodList", g::downPeriodList);
        server.route("api/Game/MyNodeList", g::myNodeList);
        server.route("api/Game/Clean", g::clean);
        server.route("api/Game/Rooms", g::rooms);
        server.route("api/Game/Entry", g::entry);
    }

    // ---- endpoints

    /** The team of userId: its size, when it joined, and a page of its direct invitees. */
    private Object member(Call c) {
        Data.Account a = account(c, "userId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Account i : data.invitees(a)) {
            rows.add(map("inviteTime", node(i).joined, "teamCount", team(i), "userId", i.userId));
        }
        return StubServer.ok(page(map("teamCount", team(a), "inviteTime", node(a).joined), rows, c));
    }

    /** The agent setting of userId; the caller (Authorization) must be that account or above it. */
    private Object downNodeInfo(Call c) {
        Data.Account viewer = c.user();
        Data.Account a = account(c, "userId");
        if (a != viewer && !below(a, viewer)) {
            throw new Refusal("NoPermission", "无权查看该用户");
        }
        Node n = node(a);
        return StubServer.ok(map("isBack", n.isBack, "sideRate", n.sideRate, "levelRate", n.levelRate,
                "side", n.side, "level", n.level));
    }

    /**
     * An agent sets a direct invitee's level, level rate, rebate mode, side and side rate. Each is
     * optional (absent ones are kept); level 0 clears the whole setting. Rates are fractions.
     */
    private Object setLevel(Call c) {
        Data.Account agent = c.chatUser(c.param("token"));
        Data.Account a = account(c, "userId");
        Node mine = node(agent), n = node(a);
        if (mine.level == 0) {
            throw new Refusal("NotAgent", "您还不是代理");
        }
        if (a.inviter != agent) {
            throw new Refusal("NoPermission", "只能设置直属下级");
        }
        boolean hasLevel = c.param("level") != null;
        int level = hasLevel ? c.intParam("level", 0) : n.level;
        if (!LEVELS.contains(level)) {
            throw new Refusal("ParamError", "等级错误");
        }
        // As the level chooser offers: none, level one, or a level below the agent's own.
        if (hasLevel && level > 1 && LEVELS.indexOf(level) >= LEVELS.indexOf(mine.level)) {
            throw new Refusal("LevelTooHigh", "不能设置高于或等于自己的等级");
        }
        if (hasLevel && level == 0) {
            Node cleared = new Node();
            cleared.joined = n.joined;
            nodes.put(a, cleared);
            return StubServer.ok(null);
        }
        String side = n.side;
        double sideRate = n.sideRate;
        if (c.param("side") != null || c.param("sideRate") != null) {
            side = c.param("side") != null ? c.param("side") : side;
            sideRate = c.param("sideRate") != null ? rate(c, "sideRate") : sideRate;
            double limit = side.equals("single_w") ? SINGLE_W_RATE : side.equals("single_l") ? SINGLE_L_RATE
                    : side.equals("double") ? DOUBLE_RATE : -1;
            if (limit < 0) {
                throw new Refusal("ParamError", "请选择胜负");
            }
            if (sideRate > limit + 1e-9) {
                throw new Refusal("RateTooHigh", "洗码比例≤" + pct(limit) + "%");
            }
        }
        boolean isBack = c.param("isBack") != null ? Boolean.parseBoolean(c.param("isBack")) : n.isBack;
        double levelRate = c.param("levelRate") != null ? rate(c, "levelRate") : n.levelRate;
        double limit = isBack ? BACK_RATE : LEVEL_RATE;
        if ((hasLevel || c.param("levelRate") != null || c.param("isBack") != null) && levelRate > limit + 1e-9) {
            throw new Refusal("RateTooHigh", (isBack ? "返水比例≤" : "占成比例≤") + pct(limit) + "%");
        }
        n.level = level;
        n.levelRate = levelRate;
        n.isBack = isBack;
        n.side = side;
        n.sideRate = sideRate;
        return StubServer.ok(null);
    }

    /** My node and my bill of the open period. */
    private Object myNode(Call c) {
        Data.Account me = c.chatUser(c.param("token"));
        Map<String, Object> d = figures(bill(me, current(), true));
        d.put("currentPeriod", current().id);
        return StubServer.ok(d);
    }

    /** My direct invitees' bills of a period (-1 = the open one), optionally only one userId. */
    private Object downNodeList(Call c) {
        Data.Account me = c.chatUser(c.param("token"));
        int id = c.intParam("periodId", -1);
        Period p = id == -1 ? current() : null;
        for (Period q : periods) {
            p = q.id == id ? q : p;
        }
        if (p == null) {
            throw new Refusal("NotFound", "没有该期");
        }
        String only = c.param("userId") == null || c.param("userId").trim().isEmpty() ? null : localpart(c.param("userId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Account a : data.invitees(me)) {
            Bill b = bill(a, p, p.open);
            if (b != null && (only == null || a.name.equals(only))) {
                rows.add(row(b));
            }
        }
        return StubServer.ok(page(new LinkedHashMap<>(), rows, c));
    }

    /** The periods, newest first; clean = every bill of my direct invitees in it cleared on both sides. */
    private Object downPeriodList(Call c) {
        Data.Account me = c.chatUser(c.param("token"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = periods.size() - 1; i >= 0; i--) {
            Period p = periods.get(i);
            boolean clean = !p.open;
            for (Data.Account a : data.invitees(me)) {
                Bill b = bill(a, p, false);
                clean &= b == null || b.userClean && inviterClean(b);
            }
            rows.add(map("periodId", p.id, "hasClean", !p.open, "clean", clean));
        }
        return StubServer.ok(page(new LinkedHashMap<>(), rows, c));
    }

    /** My own bills, newest period first. */
    private Object myNodeList(Call c) {
        Data.Account me = c.chatUser(c.param("token"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = periods.size() - 1; i >= 0; i--) {
            Bill b = bill(me, periods.get(i), periods.get(i).open);
            if (b != null) {
                rows.add(row(b));
            }
        }
        return StubServer.ok(page(new LinkedHashMap<>(), rows, c));
    }

    /** Clears a bill of a closed period: its own account clears its side, the inviter the other. */
    private Object clean(Call c) {
        Data.Account me = c.chatUser(c.param("token"));
        int id = c.intParam("id", 0);
        Bill b = null;
        for (Bill x : bills) {
            b = x.id == id ? x : b;
        }
        if (b == null) {
            throw new Refusal("NotFound", "账单不存在");
        }
        if (b.account != me && b.account.inviter != me) {
            throw new Refusal("NoPermission", "无权清账");
        }
        if (b.period.open) {
            throw new Refusal("NotSettled", "本期尚未结算，不能清账");
        }
        boolean own = b.account == me;
        if (own ? b.userClean : b.inviterClean) {
            throw new Refusal("AlreadyCleared", "该账单已清账");
        }
        if (own) {
            b.userClean = true;
        } else {
            b.inviterClean = true;
        }
        return StubServer.ok(null);
    }

    private Object rooms(Call c) {
        c.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String r : ROOMS) {
            rows.add(map("roomId", r));
        }
        return StubServer.ok(rows);
    }

    private Object entry(Call c) {
        String room = c.need("roomId");
        if (!ROOMS.contains(room)) {
            throw new Refusal("NotFound", "房间不存在");
        }
        return StubServer.ok(server.url() + "static/game.html?room=" + URLEncoder.encode(room, StandardCharsets.UTF_8));
    }

    // ---- state

    private Node node(Data.Account a) {
        return nodes.computeIfAbsent(a, k -> {
            Node n = new Node();
            n.joined = LocalDateTime.now().format(TIME);
            return n;
        });
    }

    private Period current() {
        return periods.get(periods.size() - 1);
    }

    /** The bill of an account in a period; made (without bets) when asked to and missing, else null. */
    private Bill bill(Data.Account a, Period p, boolean make) {
        for (Bill b : bills) {
            if (b.account == a && b.period == p) {
                return b;
            }
        }
        if (!make) {
            return null;
        }
        Bill b = new Bill();
        b.id = nextBill++;
        b.account = a;
        b.period = p;
        b.rates = p.open ? null : node(a).copy();
        bills.add(b);
        return b;
    }

    private static boolean inviterClean(Bill b) {
        return b.inviterClean || b.account.inviter == null;
    }

    /** The level, rates and computed figures of a bill (see the top comment). */
    private Map<String, Object> figures(Bill b) {
        Node n = b.rates != null ? b.rates : node(b.account);
        double bet = 0, result = 0, rolling = 0;
        for (double[] x : b.bets) {
            bet += x[0];
            result += x[1];
            if (n.side.equals("double") || n.side.equals("single_w") && x[1] > 0 || n.side.equals("single_l") && x[1] < 0) {
                rolling += x[0];
            }
        }
        double rollingAmount = rolling * n.sideRate, backRate = n.isBack ? n.levelRate : 0, backAmount = bet * backRate;
        double payRolling = rollingAmount * (1 - TAX), payLevel = (n.isBack ? 0 : -result * n.levelRate) * (1 - TAX);
        return map("betAmount", r2(bet), "totalResult", r2(payRolling + payLevel + backAmount),
                "realResult", r2(result + rollingAmount + backAmount), "side", n.side, "backRate", backRate,
                "backAmount", r2(backAmount), "rolling", r2(rolling), "rollingAmount", r2(rollingAmount),
                "sideRate", n.sideRate, "levelRate", n.levelRate, "payLevel", r2(payLevel), "payRolling", r2(payRolling),
                "count", b.bets.size(), "resultAmount", r2(result), "level", n.level);
    }

    /** A bill as a list row (DownNodeList, MyNodeList). */
    private Map<String, Object> row(Bill b) {
        Map<String, Object> m = figures(b);
        m.put("userId", b.account.userId);
        m.put("periodId", b.period.id);
        m.put("billId", b.id);
        m.put("hasClean", !b.period.open);
        m.put("userClean", b.userClean);
        m.put("inviterClean", inviterClean(b));
        return m;
    }

    // ---- helpers

    /** The account a parameter names: its full user id, or any "@name:server" with its name. */
    private Data.Account account(Call c, String param) {
        String id = c.need(param);
        Data.Account a = data.byUserId(id);
        a = a != null ? a : data.byName(localpart(id));
        if (a == null) {
            throw new Refusal("UserNotFound", "用户不存在");
        }
        return a;
    }

    private static String localpart(String userId) {
        String s = userId.trim().replaceFirst("^@", "");
        return s.contains(":") ? s.substring(0, s.indexOf(':')) : s;
    }

    /** Whether a is somewhere in top's team. */
    private static boolean below(Data.Account a, Data.Account top) {
        for (Data.Account up = a.inviter; up != null; up = up.inviter) {
            if (up == top) {
                return true;
            }
        }
        return false;
    }

    /** The size of a's team: everyone a invited, directly or not. */
    private int team(Data.Account a) {
        int n = 0;
        for (Data.Account i : data.invitees(a)) {
            n += 1 + team(i);
        }
        return n;
    }

    private static double rate(Call c, String name) {
        double v;
        try {
            v = Double.parseDouble(c.param(name));
        } catch (NumberFormatException e) {
            throw new Refusal("ParamError", "参数错误 " + name);
        }
        if (v < 0 || Double.isNaN(v)) {
            throw new Refusal("ParamError", "比例不能为负");
        }
        return BigDecimal.valueOf(v).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    private static String pct(double fraction) {
        return BigDecimal.valueOf(fraction).movePointRight(2).stripTrailingZeros().toPlainString();
    }

    private static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Adds totalCount, totalPage and the requested page (pageNo 1-based, pageSize) of rows. */
    private static Map<String, Object> page(Map<String, Object> into, List<Map<String, Object>> rows, Call c) {
        int size = c.intParam("pageSize", 10);
        into.put("totalCount", rows.size());
        into.put("totalPage", Data.totalPages(rows.size(), size));
        into.put("list", Data.page(rows, c.intParam("pageNo", 1), size));
        return into;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
