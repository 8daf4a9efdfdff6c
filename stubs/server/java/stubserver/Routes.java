/* Stand-in server (see StubServer): the paths it serves, grouped by the app's Api interfaces. */
package stubserver;

public final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
        Shapes.server = s;
        LoginRoutes.register(s);
        HomeRoutes.register(s);
        OnlineTypeRoutes.register(s);
        ReleaseRoutes.register(s);
        DiscoverRoutes.register(s);
        UserRoutes.register(s);
        CoinRoutes.register(s);
        TaskRoutes.register(s);
    }
}
