package stubserver;

final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer server) {
    }
}
