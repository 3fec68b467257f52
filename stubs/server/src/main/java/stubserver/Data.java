/* Part of the stand-in server (stubs/server): its data, in memory and seeded at start. */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data, in memory and seeded at start: accounts with their mnemonics, chat
 * passwords, balances per coin and invitation tree. Each part of the server keeps what only it needs
 * in its own class; what several parts share is here. Callers hold the lock on this object.
 */
public final class Data {

    /** The coins, in the order the wallet lists them; "rupt" heads the overview. */
    public static final String[] COINS = {"rupt", "rus", "usdt", "eth"};
    /** The homeserver's domain, the part after ":" in a chat user id. */
    public static final String DOMAIN = "homeserver.example";

    public static final class Account {
        public String userId;          // "@name:homeserver.example"
        public String name;            // chat login name
        public String chatPassword;
        public String chatToken;       // the homeserver's access token
        public String walletToken;     // the wallet API's access token (without "Bearer ")
        public String mnemonic;
        public String inviteCode;
        public Account inviter;
        public String nickname;
        public String tradePassword;   // null until set
        public int level;              // member level (pledge)
        public boolean black;
        public String verificationCode; // the last code NotifyCenter sent (tests read it here); null once used
        public final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        public final Map<String, BigDecimal> frozen = new LinkedHashMap<>();
        public final Map<String, String> addresses = new LinkedHashMap<>();

        public BigDecimal balance(String coin) {
            return balances.getOrDefault(coin.toLowerCase(), BigDecimal.ZERO);
        }

        /** Adds (or with a negative amount takes) to the balance; refuses to go below zero. */
        public void credit(String coin, BigDecimal amount) {
            BigDecimal next = balance(coin).add(amount);
            if (next.signum() < 0) {
                throw new StubServer.Refusal("BalanceNotEnough", "余额不足");
            }
            balances.put(coin.toLowerCase(), next);
        }
    }

    public final List<Account> accounts = new ArrayList<>();
    private int nextId = 1000;

    Data() {
        Account alice = add("alice", "alice-pass", "abandon ability able about above absent absorb abstract absurd abuse access accident", null);
        Account bob = add("bob", "bob-pass", "bacon badge balance balcony ball bamboo banana banner bar barely bargain barrel", alice);
        Account carol = add("carol", "carol-pass", "cabbage cabin cable cactus cage cake call calm camera camp can canal", bob);
        add("dave", "dave-pass", "dad damage damp dance danger daring dash daughter dawn day deal debate", carol);
        Account eve = add("eve", "eve-pass", "eager eagle early earn earth easily east easy echo ecology economy edge", alice);
        eve.black = true;
        alice.level = 2;
        alice.inviteCode = "A1000";
    }

    /** A new account with fresh tokens, addresses and (for the seeded ones) balances. */
    public Account add(String name, String chatPassword, String mnemonic, Account inviter) {
        Account a = new Account();
        a.name = name;
        a.userId = "@" + name + ":" + DOMAIN;
        a.chatPassword = chatPassword;
        a.chatToken = "chat-" + UUID.randomUUID();
        a.walletToken = "wallet-" + UUID.randomUUID();
        a.mnemonic = mnemonic;
        a.inviteCode = String.valueOf(nextId++);
        a.inviter = inviter;
        a.nickname = name;
        for (String coin : COINS) {
            a.balances.put(coin, inviter == null && accounts.isEmpty() ? new BigDecimal("10000") : new BigDecimal("1000"));
            a.frozen.put(coin, BigDecimal.ZERO);
            a.addresses.put(coin, coin + "_" + Integer.toHexString((name + coin).hashCode()) + Long.toHexString(accounts.size() * 7919L + 4099L));
        }
        accounts.add(a);
        return a;
    }

    public Account byName(String name) {
        for (Account a : accounts) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }

    public Account byUserId(String userId) {
        for (Account a : accounts) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    public Account byMnemonic(String mnemonic) {
        String m = mnemonic == null ? "" : mnemonic.trim().replaceAll("\\s+", " ");
        for (Account a : accounts) {
            if (a.mnemonic != null && a.mnemonic.equals(m)) {
                return a;
            }
        }
        return null;
    }

    public Account byInviteCode(String code) {
        for (Account a : accounts) {
            if (a.inviteCode.equals(code)) {
                return a;
            }
        }
        return null;
    }

    public Account byWalletToken(String token) {
        for (Account a : accounts) {
            if (a.walletToken.equals(token)) {
                return a;
            }
        }
        return null;
    }

    public Account byChatToken(String token) {
        for (Account a : accounts) {
            if (a.chatToken.equals(token)) {
                return a;
            }
        }
        return null;
    }

    /** The account that holds this address of some coin. */
    public Account byAddress(String address) {
        for (Account a : accounts) {
            if (a.addresses.containsValue(address)) {
                return a;
            }
        }
        return null;
    }

    /** The accounts that the given one invited. */
    public List<Account> invitees(Account inviter) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) {
            if (a.inviter == inviter) {
                out.add(a);
            }
        }
        return out;
    }

    /** A page (1-based) of a list; an empty list has one empty page. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(0, (Math.max(1, pageNo) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static int totalPages(int count, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        return Math.max(1, (count + size - 1) / size);
    }
}
