// Stand-in for a datatransport component (renamed): only the constructor this app calls.
package storage;

public class Session {
    public Session(settings.SettingsFactory a, settings.SettingsFactory b, Scanner scanner, Listener listener, e9.a_2 source) {}
}
