package stubserver;

final class Homeserver {
    private Homeserver() {
    }

    static void register(StubServer server) {
    }
}
