/* Stand-in server (see StubServer): the paths it serves, grouped by the app's Api interfaces. */
package stubserver;

public final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
    }
}
