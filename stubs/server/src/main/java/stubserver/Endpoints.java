/* Part of the stand-in server (stubs/server): registers its parts. */
package stubserver;

/** Registers every endpoint of the stand-in server; each part is a class of its own. */
final class Endpoints {
    private Endpoints() {
    }

    static void register(StubServer server) {
        IdentityApi.register(server);
        WalletApi.register(server);
        GameApi.register(server);
        Homeserver.register(server);
    }
}
