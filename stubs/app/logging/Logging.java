// Stand-in for datatransport's Logging: only the members this app calls.
package app.logging;

public class Logging {
    public static String tag(String name) { return name; }

    public static void error(String tag, String message, Throwable e) {}

    public static void debug(Object arg, String tag, String message) {}
}
