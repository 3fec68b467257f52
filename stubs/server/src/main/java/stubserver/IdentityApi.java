/*
 * Part of the stand-in server (stubs/server): the identity endpoints. Wallet token login by password
 * or by mnemonic (Identity/connect/token), new mnemonics and their binding to a new account, inviter
 * check and binding, blacklist check, mnemonic backup, trade password, nickname, chat password change
 * with a verification code (NotifyCenter; the code is kept in Data.Account.verificationCode), the
 * account's upgrade info, and the app version check with its download (static/app.apk).
 */
package stubserver;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.StubServer.ok;

final class IdentityApi {
    static final String[] WORDS = ("apple arrow basket beach border bridge cabin candle canvas carbon castle cherry"
            + " cloud copper coral cotton desert dragon eagle ember engine fabric falcon feather forest galaxy garden"
            + " ginger harbor hazel island ivory jacket jungle kettle ladder lemon marble meadow mirror needle ocean"
            + " orbit palace pepper planet pocket quartz rabbit ribbon river saddle silver spice summit tiger timber"
            + " tunnel velvet violet walnut window winter yellow zebra").split(" ");
    static final int VERSION_CODE = 4;
    static final String VERSION = "1.0.4";

    /** What only these endpoints keep, per server. */
    static final class State {
        final Map<String, String> mnemonics = new HashMap<>();   // mnemonicid → mnemonic not yet bound
        final Set<Data.Account> backedUp = new HashSet<>();      // accounts that have fetched their mnemonic
        final Set<Data.Account> legacy = new HashSet<>();        // accounts still on the old chain (isRumc)
        final Set<Data.Account> outdated = new HashSet<>();      // accounts to upgrade that are not on the old chain
        final Random random = new SecureRandom();
        int next = 1;
        byte[] apk;
    }

    private IdentityApi() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        State st = new State();
        String[][] trade = {{"alice", "111111"}, {"bob", "222222"}, {"carol", "333333"}, {"eve", "555555"}};
        for (String[] t : trade) {
            if (data.byName(t[0]) != null) {
                data.byName(t[0]).tradePassword = t[1];
            }
        }
        if (data.byName("dave") != null) {
            st.legacy.add(data.byName("dave"));   // dave has no trade password yet and is on the old chain
        }
        if (data.byName("carol") != null) {
            st.outdated.add(data.byName("carol")); // carol must upgrade the app, on the new chain
        }
        st.apk = apk();

        server.route("Identity/connect/token", c -> token(c, data));
        server.route("Identity/Open/api/user/CreateMnemonic", c -> {
            List<String> pool = new ArrayList<>(Arrays.asList(WORDS));
            Collections.shuffle(pool, st.random);
            String words = String.join(" ", pool.subList(0, 12));
            String id = "mn" + (st.next++) + Integer.toHexString(st.random.nextInt(1 << 16));
            st.mnemonics.put(id, words);
            return ok(obj("mnemonic", words, "addressId", id));
        });
        server.route("Identity/api/User/BackMnemonic", c -> {
            Data.Account a = c.user();
            String account = c.need("account");
            if (!(account.equals(a.name) || account.equals(a.userId)) || !a.chatPassword.equals(c.param("password"))) {
                throw new Refusal("AccountOrPasswordError", "账号或密码错误");
            }
            if (a.mnemonic == null) {
                throw new Refusal("MnemonicNotExist", "该账号没有助记词");
            }
            st.backedUp.add(a);
            return ok(obj("mnemonic", a.mnemonic));
        });
        server.route("Identity/api/User/IsUploadSocialAccount", c -> ok(!st.backedUp.contains(c.user())));
        server.route("Identity/api/User/IsSetTradePassword", c -> ok(c.user().tradePassword != null));
        server.route("Identity/api/User/UserTradePassword", c -> {
            Data.Account a = c.user();
            if (a.tradePassword != null) {
                throw new Refusal("TradePasswordExist", "交易密码已设置");
            }
            a.tradePassword = newPassword(c.param("tradePassword"), "交易密码");
            return ok(null);
        });
        server.route("Identity/api/User/ChangeTradePassword", c -> {
            Data.Account a = c.user();
            checkTrade(a, c.param("oldTradePassword"));
            a.tradePassword = newPassword(c.param("tradePassword"), "交易密码");
            return ok(null);
        });
        server.route("Identity/api/User/SetNickName", c -> {
            String nick = c.need("nickName");
            if (nick.length() > 20) {
                throw new Refusal("NickNameTooLong", "昵称不能超过20个字符");
            }
            c.user().nickname = nick;
            return ok(null);
        });
        server.route("NotifyCenter/api/Message/SendVerificationCode", c -> {
            Data.Account a = who(c, data);
            a.verificationCode = String.format("%06d", st.random.nextInt(1000000));
            return ok(null);
        });
        server.route("Identity/api/User/ChangeSocialPassword", c -> {
            Data.Account a = who(c, data);
            String code = first(c, "code");
            if (a.verificationCode == null || !a.verificationCode.equals(code)) {
                throw new Refusal("VerificationCodeError", "验证码错误");
            }
            a.chatPassword = newPassword(first(c, "password"), "密码");
            a.verificationCode = null;
            return ok(null);
        });

        server.route("api/User/IsBlack", c -> {
            Data.Account a = find(data, c.need("address"));
            if (a != null && a.black) {
                throw new Refusal("UserIsBlack", "该账号已被禁用");
            }
            return ok(null);
        });
        server.route("api/User/VerifyInviter", c -> {
            inviter(data, first(c, "userId"));
            return ok(null);
        });
        server.route("api/User/BindAddress", c -> {
            String id = c.need("addressId");
            String mnemonic = st.mnemonics.remove(id);
            if (mnemonic == null) {
                throw new Refusal("MnemonicNotExist", "助记词不存在");
            }
            String name;
            do {
                name = "user" + (1000 + data.accounts.size() + st.next++);
            } while (data.byName(name) != null);
            st.backedUp.add(data.add(name, Long.toHexString(st.random.nextLong() >>> 4), mnemonic, null));
            return ok(null);
        });
        server.route("api/User/BindInviter", c -> {
            Data.Account a = c.chatUser(c.param("token"));
            String userId = c.param("userId");
            if (userId != null && !userId.equals(a.userId)) {
                throw new Refusal("UserNotMatch", "用户不匹配");
            }
            Data.Account inv = inviter(data, first(c, "inviter"));
            for (Data.Account up = inv; up != null; up = up.inviter) {
                if (up == a) {
                    throw new Refusal("InviterError", "不能绑定自己或下级为邀请人");
                }
            }
            if (a.inviter != null && a.inviter != inv) {
                throw new Refusal("InviterExist", "已绑定邀请人");
            }
            a.inviter = inv;
            return ok(null);
        });
        server.route("api/User/Info", c -> {
            Data.Account a = who(c, data);
            boolean legacy = st.legacy.contains(a);
            return ok(obj("address", a.addresses.get("rupt"), "downloadUrl", base(c) + "static/app.apk",
                    "upgrade", legacy || st.outdated.contains(a), "mnemonic", legacy ? a.mnemonic : null, "isRumc", legacy));
        });

        server.route("Host/Message/AndroidChatVersion", c -> ok(obj("update_content", "1. 修复已知问题\n2. 优化钱包体验",
                "version_code", String.valueOf(VERSION_CODE), "apk_url", base(c) + "static/app.apk", "version", VERSION,
                "is_obliged", false)));
        server.route("static/app.apk", c -> st.apk);
    }

    /**
     * Identity/connect/token: the password grant (home screen) and the mnemonic grant (login screen).
     * The reply has no "code" (the app counts access_token as success). A wrong grant is a refusal
     * (HTTP 200 {code: "LoginFail", message}), since the app shows the message of refusals only.
     */
    private static Object token(Call c, Data data) {
        String grant = c.param("grant_type");
        Data.Account a;
        if ("password".equals(grant)) {
            a = find(data, first(c, "UserName"));
            String pw = first(c, "Password");
            // The home screen sends the chat user id as its password; the chat password works too.
            if (a != null && !(a.chatPassword.equals(pw) || a.userId.equals(pw))) {
                a = null;
            }
            if (a == null) {
                throw new Refusal("LoginFail", "账号或密码错误");
            }
        } else if ("mnemonic_login".equals(grant)) {
            a = data.byMnemonic(c.param("mnemonic"));
            if (a == null) {
                throw new Refusal("LoginFail", "助记词错误");
            }
        } else {
            throw new Refusal("ParamError", "不支持的登录方式");
        }
        return obj("access_token", a.walletToken, "token_type", "Bearer", "expires_in", 86400,
                "Account", a.name, "Password", a.chatPassword, "MyNode", base(c));
    }

    /** Refuses unless the account has a trade password and it is the given one. */
    static void checkTrade(Data.Account a, String password) {
        if (a.tradePassword == null) {
            throw new Refusal("TradePasswordNotSet", "请先设置交易密码");
        }
        if (!a.tradePassword.equals(password)) {
            throw new Refusal("TradePasswordError", "交易密码错误");
        }
    }

    private static String newPassword(String p, String what) {
        if (p == null || p.length() < 6 || p.length() > 20 || !p.equals(p.trim())) {
            throw new Refusal("PasswordFormatError", what + "须为6-20位");
        }
        return p;
    }

    /** The inviter behind a code: an invite code, a user id (with or without "@") or a chat name; refused when none or blacklisted. */
    private static Data.Account inviter(Data data, String code) {
        Data.Account a = code == null ? null : data.byInviteCode(code.trim());
        a = a != null || code == null ? a : find(data, code);
        // A poster shows the user id without its "@".
        a = a != null || code == null ? a : data.byUserId("@" + code.trim());
        if (a == null || a.black) {
            throw new Refusal("InviterNotExist", "邀请码不存在");
        }
        return a;
    }

    /** The account a request speaks for: its wallet token, else its user id. */
    static Data.Account who(Call c, Data data) {
        String auth = c.header("Authorization");
        Data.Account a = auth == null ? null : data.byWalletToken(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (a == null) {
            a = find(data, first(c, "userId"));
        }
        if (a == null) {
            throw new Refusal("UserNotExist", "用户不存在");
        }
        return a;
    }

    /** By user id, chat name or address. */
    static Data.Account find(Data data, String key) {
        if (key == null) {
            return null;
        }
        String k = key.trim();
        Data.Account a = data.byUserId(k);
        a = a != null ? a : data.byName(k);
        return a != null ? a : data.byAddress(k);
    }

    /** The first of these parameters that is present and not blank. */
    static String first(Call c, String... names) {
        for (String n : names) {
            String v = c.param(n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return null;
    }

    /** The base URL the client reached this server by, ending in "/". */
    static String base(Call c) {
        String host = c.header("Host");
        return host == null ? c.server.url() : "http://" + host + "/";
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A small zip standing in for the update package. */
    private static byte[] apk() {
        // A real Android package holds a compiled binary manifest, a valid dex file and a
        // signature; this zip has a plain-text manifest and random bytes for classes.dex, so
        // Android will not install it, though the bytes are the same on every start because the
        // generator is seeded with VERSION_CODE.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"im.royal\" versionCode=\"" + VERSION_CODE + "\"/>\n").getBytes("UTF-8"));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                byte[] body = new byte[3000];
                new Random(VERSION_CODE).nextBytes(body);
                zip.write(body);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
