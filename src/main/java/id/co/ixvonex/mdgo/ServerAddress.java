package id.co.ixvonex.mdgo;

/**
 * The server address setting: the system property "mdgo.server" (e.g. http://127.0.0.1:8585) takes the place of
 * the server that an address of the code names; without it the code's own address stays.
 */
public final class ServerAddress {
    public static String of(String address) {
        String server = System.getProperty("mdgo.server");
        return server == null ? address
                : address.replaceFirst("^https?://(203\\.0\\.113\\.10?:8585|api\\.example|coop-portal\\.example)", server);
    }
}
