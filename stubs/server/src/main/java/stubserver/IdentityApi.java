package stubserver;

final class IdentityApi {
    private IdentityApi() {
    }

    static void register(StubServer server) {
    }
}
