package stubserver;

final class GameApi {
    private GameApi() {
    }

    static void register(StubServer server) {
    }
}
